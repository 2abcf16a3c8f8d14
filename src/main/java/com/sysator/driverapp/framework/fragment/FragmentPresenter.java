package com.sysator.driverapp.framework.fragment;

import android.content.Context;

import org.apache.commons.lang3.Validate;

/**
 * Base abstract presenter class for UI elements.
 * <p>
 *     Implementations of this class should control all UI elements on a view, e.g. react on events etc.
 * </p>
 *
 * @param <T> type of fragment, which is supported (presented) by this presenter
 */
public abstract class FragmentPresenter<T extends PresentedFragment> {

    private final T view;

    /**
     * Rejects a null view, so the view field is never null after construction.
     */
    public FragmentPresenter(T view) {
        Validate.notNull(view, "view is undefined");
        this.view = view;
    }

    /**
     * Called before the view is created; does nothing by default.
     */
    public void beforeViewCreate(Context context) {
    }

    protected Context getContext() {
        Validate.notNull(view, "view is undefined when context is requested");
        // Throws NullPointerException naming the view class when the fragment has no context, for
        // example before attach; call isContextAvailable to check first.
        return Validate.notNull(view.getContext(), "view '%s' context is undefined when context is requested", view.getClass());
    }

    protected T getView() {
        return view;
    }

    protected boolean isContextAvailable() {
        return view != null && view.getContext() != null;
    }

    public abstract void loadViewContent();

    public abstract void unloadViewContent();
}
