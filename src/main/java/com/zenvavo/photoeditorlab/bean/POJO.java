package com.zenvavo.photoeditorlab.bean;

import java.util.HashMap;

/** One app entry as the database holds it. */
public class POJO extends HashMap<String, String> {
}
