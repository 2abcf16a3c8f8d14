package com.sysator.driverapp.framework.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.sysator.driverapp.framework.keyboard.KeyboardHelper;

/**
 * Base abstract fragment class that is used for application UI.
 * <p>
 *     Implementation of this class should not contain any UI logic
 *     and serve only for creating view, that was produced by {@link FragmentPresenter}
 *     implementation
 * </p>
 *
 * @param <T> type of presenter who is used to control view elements
 */
public abstract class PresentedFragment<T extends FragmentPresenter> extends Fragment {

    private T presenter;

    public PresentedFragment() {
        // Runs before subclass field initializers, so createPresenter overrides must not read the
        // subclass's own instance fields.
        presenter = createPresenter();
    }

    protected abstract View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void beforeViewContentLoad();

    protected abstract void beforeViewContentUnload();

    protected abstract T createPresenter();

    /**
     * Override this method and return true if this
     * fragment should have options menu associated with it
     *
     * @return true if this fragment has an options menu
     */
    protected boolean fragmentHasOptionsMenu() {
        return false;
    }

    protected T getPresenter() {
        return presenter;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Hides the soft keyboard whenever the fragment's activity is created or recreated.
        KeyboardHelper
                .hideSoftKeyboard(getActivity(), getView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fragment instance, and with it the presenter created in the constructor, is kept
        // across configuration changes.
        setRetainInstance(true);
        setHasOptionsMenu(fragmentHasOptionsMenu());
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter hears about view creation before the subclass inflates the view.
        getPresenter().beforeViewCreate(getContext());
        return afterPresenterNotifiedOnCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();

        // The subclass hook runs before the presenter unloads, matching onResume, where the
        // subclass hook also runs before the presenter loads.
        beforeViewContentUnload();
        getPresenter().unloadViewContent();
    }

    @Override
    public void onResume() {
        super.onResume();

        beforeViewContentLoad();
        getPresenter().loadViewContent();
    }

    public void setTitle(int titleResId) {
        // Needs an attached fragment; getActivity() is null otherwise and this call throws.
        getActivity().setTitle(getString(titleResId));
    }

    public void setTitle(int titleResId, Object... formatArgs) {
        getActivity().setTitle(getString(titleResId, formatArgs));
    }

    public void setTitle(String title) {
        getActivity().setTitle(title);
    }

    public void showErrorMessage(int messageResId) {
        Toast
                .makeText(getContext(), getString(messageResId), Toast.LENGTH_LONG)
                .show();
    }

    public void showMessage(int messageResId) {
        Toast
                .makeText(getContext(), getString(messageResId), Toast.LENGTH_LONG)
                .show();
    }

    public void showMessage(int messageResId, Object... formatArgs) {
        Toast
                .makeText(getContext(), getString(messageResId, formatArgs), Toast.LENGTH_LONG)
                .show();
    }

    public void showMessageShort(int messageResId, Object... formatArgs) {
        Toast
                .makeText(getContext(), getString(messageResId, formatArgs), Toast.LENGTH_SHORT)
                .show();
    }

    public void unsetTitle() {
        // Clears the title with an empty string rather than null.
        getActivity().setTitle("");
    }
}
