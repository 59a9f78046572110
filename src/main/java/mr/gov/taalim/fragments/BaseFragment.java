/*
 * Keeps the host activity as an AppCompatActivity and builds a CustomDialog for it, so subclasses
 * can use both after super.onCreate.
 */
package mr.gov.taalim.fragments;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import mr.gov.taalim.util.CustomDialog;

public class BaseFragment extends Fragment {
    protected AppCompatActivity mActivity;
    CustomDialog mDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        mActivity = (AppCompatActivity) getActivity();
        mDialog = new CustomDialog(mActivity);
    }
}
