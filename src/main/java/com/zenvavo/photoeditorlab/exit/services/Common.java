/*
 * Static app lists shared across the whole process. They start empty and last until the process
 * ends, so tests clear allAppsArrayList after each run.
 */
package com.zenvavo.photoeditorlab.exit.services;

import com.zenvavo.photoeditorlab.bean.POJO;

import java.util.ArrayList;

public class Common {
    public static ArrayList<POJO> allAppsArrayList = new ArrayList<>();
    public static ArrayList<POJO> withBannersArrayList = new ArrayList<>();
    public static ArrayList<POJO> commonAllAppsArrayList = new ArrayList<>();
    public static ArrayList<POJO> withoutBannersArrayList = new ArrayList<>();
}
