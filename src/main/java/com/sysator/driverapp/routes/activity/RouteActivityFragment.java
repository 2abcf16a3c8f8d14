/*
 * Base screen for one route activity: subclasses build the view, and this class wires the complete
 * button to the presenter and owns a reveal menu of extra options. onCreate copies into the
 * presenter the ids and immediate flag that RouteActivityFragmentManager put in the arguments. The
 * reveal menu gets first say on back presses, menu toggles, activity results and permission
 * results.
 */
package com.sysator.driverapp.routes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.FragmentResumedEvent;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.framework.keyboard.KeyboardHelper;
import com.sysator.driverapp.framework.navigation.BackPressedListener;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityRevealAdditionalMenu;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;

public abstract class RouteActivityFragment<T extends RouteActivityPresenter> extends PresentedFragment<T> implements BackPressedListener
{
    /**
     * These keys must match those written by RouteActivityFragmentManager.create; a key missing
     * from the arguments reads back as 0 or false.
     */
    public static final String ACTIVITY_ID_KEY = "internalActivityId";

    public static final String IMMEDIATE_KEY = "immediateKey";

    public static final String INSPECTION_ID_KEY = "internalInspectionId";

    public static final String ROUTE_ID_KEY = "internalRouteId";

    private final ActivityRevealAdditionalMenu activityRevealAdditionalMenu = new ActivityRevealAdditionalMenu();

    private FloatingActionButton completeActivityButton;

    private View.OnClickListener createCompleteActivityClickListener()
    {
        return new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                getPresenter().completeActivity();
            }
        };
    }

    @Override
    protected View afterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The subclass view must contain a FloatingActionButton with id start_route_button;
        // otherwise Validate throws here, or the cast fails for another view type.
        View view = createViewAfterPresenterNotifiedOnCreateView(inflater, container, savedInstanceState);
        completeActivityButton = (FloatingActionButton) view.findViewById(R.id.start_route_button);
        Validate.notNull(completeActivityButton, "completeActivityButton is undefined");
        completeActivityButton.setOnClickListener(createCompleteActivityClickListener());

        return view;
    }

    @Override
    protected void beforeViewContentLoad()
    {
        // Posts a FragmentResumedEvent with the nav_consignments item id on the default EventBus
        // each time content loads.
        EventBus.getDefault().post(new FragmentResumedEvent(R.id.nav_consignments));
    }

    @Override
    protected void beforeViewContentUnload()
    {
        // The menu is hidden without animation so that it is not left open when the content
        // unloads.
        hideRevealMenuImmediate();
    }

    @Override
    public boolean canProceedWithBackwardNavigation()
    {
        // An open menu consumes the back press: it is closed and false stops the navigation, so
        // only a second press proceeds.
        if (activityRevealAdditionalMenu.isShown())
        {
            activityRevealAdditionalMenu.showOrHideWithEffect();
            return false;
        }

        return true;
    }

    protected abstract View createViewAfterPresenterNotifiedOnCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * The button methods need the view to exist, since completeActivityButton stays null until
     * afterPresenterNotifiedOnCreateView runs.
     */
    public void disableCompleteActivityButton()
    {
        completeActivityButton.setEnabled(false);
    }

    public void enableCompleteActivityButton()
    {
        completeActivityButton.setEnabled(true);
    }

    public void hideCompleteActivityButton()
    {
        completeActivityButton.hide();
    }

    protected void hideRevealMenuImmediate()
    {
        activityRevealAdditionalMenu.hide();
    }

    public void loadAdditionalRevealMenu(List<ActivityAdditionalMenuOption> menuOptions)
    {
        // Passes the current view and context; getView() returns null before the view is created.
        activityRevealAdditionalMenu.load(getView(), getContext(), menuOptions);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // Hides the soft keyboard once the host activity is created.
        KeyboardHelper.hideSoftKeyboard(getActivity(), getView());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // The menu sees the result before the base class does.
        activityRevealAdditionalMenu.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // Arguments must be set before onCreate, or getArguments() is null; the presenter receives
        // these values before any view is built.
        long internalActivityId = getArguments().getLong(ACTIVITY_ID_KEY);
        long internalInspectionId = getArguments().getLong(INSPECTION_ID_KEY);
        long internalRouteId = getArguments().getLong(ROUTE_ID_KEY);
        boolean immediate = getArguments().getBoolean(IMMEDIATE_KEY);
        getPresenter().setInternalActivityId(internalActivityId);
        getPresenter().setInternalInspectionId(internalInspectionId);
        getPresenter().setImmediate(immediate);
        getPresenter().setInternalRouteId(internalRouteId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Only the reveal_menu item toggles the menu and returns true; every other item goes to
        // the base class.
        if (item.getItemId() != R.id.reveal_menu)
        {
            return super.onOptionsItemSelected(item);
        }

        activityRevealAdditionalMenu.showOrHideWithEffect();

        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        // The base class handles only the results that the menu reports as not handled, by
        // returning false.
        if (!activityRevealAdditionalMenu.onRequestPermissionsResult(requestCode, permissions, grantResults))
        {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public void showCompleteActivityButton()
    {
        completeActivityButton.show();
    }
}
