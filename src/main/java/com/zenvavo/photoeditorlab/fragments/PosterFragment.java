/*
 * A Fragment with no view of its own; img_start swaps it into MainContainer.
 */
package com.zenvavo.photoeditorlab.fragments;

import android.support.v4.app.Fragment;

public class PosterFragment extends Fragment {
}
