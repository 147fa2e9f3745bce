/*
 * Shows the saved selected apps as a grid. Each time the view is created, it reads all
 * SelectedAppInfo rows in id order and passes them, with MainActivity's default package list, to
 * CustomAdapter.
 */
package com.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.Entity.SelectedAppInfo;
import com.Garrovex.MainActivity;
import com.Jalrifen.CustomAdapter;
import com.launcher.android.o.androido.R;

public class TabFragment1 extends Fragment {

    /**
     * position is ignored; every call gives an identical fragment.
     */
    public static TabFragment1 newInstance(int position) {
        return new TabFragment1();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView gridView = (GridView) inflater.inflate(R.layout.tab_fragment_1, container, false);
        gridView.setAdapter(new CustomAdapter(getActivity(), SelectedAppInfo.getAll(), MainActivity.defaultAppsPkgs));
        return gridView;
    }
}
