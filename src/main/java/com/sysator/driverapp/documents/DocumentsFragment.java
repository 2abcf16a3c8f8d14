/*
 * Shows a call document's type buttons, tour number and trailer, and forwards user and system
 * callbacks to DocumentsPresenter, which builds the content. onCreate hands the presenter the
 * document id from the fragment arguments, and onCreateView inflates the layout and caches its
 * views. The load and unload hooks register and unregister the fragment on the default EventBus.
 * Picture results arrive as TakePictureSuccessEvent and reach the presenter only while the
 * fragment is visible. An options-menu item toggles a reveal menu of extra actions, and the first
 * back press closes that menu.
 */
package com.sysator.driverapp.documents;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.fragment.PresentedFragment;
import com.sysator.driverapp.framework.navigation.BackPressedListener;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityAdditionalMenuOption;
import com.sysator.driverapp.routes.activity.additionalmenu.ActivityRevealAdditionalMenu;
import com.sysator.driverapp.routes.takepicture.TakePictureSuccessEvent;

import java.util.List;

import org.apache.commons.lang3.Validate;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DocumentsFragment extends PresentedFragment<DocumentsPresenter>
    implements
    BackPressedListener {

  private LinearLayout documentsLayout;
  private TextView subTitleLabel;
  private TextView trailerLabel;
  private View revealMenuLayout;
  /**
   * Created with the fragment and kept for its lifetime; load fills it from the presenter's
   * options, and hide closes it on unload and on back.
   */
  private final ActivityRevealAdditionalMenu activityRevealAdditionalMenu = new ActivityRevealAdditionalMenu();

  private LinearLayout getDocumentsLayout(View view) {
    final LinearLayout documentsLayout = view.findViewById(R.id.documents_container);
    // Throws at once if the layout lacks the container, instead of failing later inside
    // setTemplateDocumentViews.
    Validate.notNull(documentsLayout, "activitiesLayout is undefined");
    return documentsLayout;
  }

  @Override
  protected View afterPresenterNotifiedOnCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    final LinearLayout documents = (LinearLayout) inflater.inflate(R.layout.documents_layout, container, false);
    documentsLayout = getDocumentsLayout(documents);
    subTitleLabel = documents.findViewById(R.id.documents_tour);
    trailerLabel = documents.findViewById(R.id.documents_trailer);
    revealMenuLayout = documents.findViewById(R.id.reveal_items_documents);
    return documents;
  }

  @Override
  protected void beforeViewContentLoad() {
    // Registered before content loads so picture results posted on the bus reach
    // onTakePictureSuccessEvent; the unregister in beforeViewContentUnload pairs with it.
    EventBus.getDefault().register(this);
  }

  @Override
  protected void beforeViewContentUnload() {
    EventBus.getDefault().unregister(this);
    // Closes the reveal menu so it is not still open when the content is shown again.
    activityRevealAdditionalMenu.hide();
  }

  @Override
  public boolean canProceedWithBackwardNavigation() {
    // Returning false consumes the back press: an open menu is closed and navigation stays put,
    // and a second press then navigates.
    if (activityRevealAdditionalMenu.isShown()) {
      activityRevealAdditionalMenu.hide();
      return false;
    } else {
      return true;
    }
  }

  @Override
  protected DocumentsPresenter createPresenter() {
    return new DocumentsPresenter(this);
  }

  public void loadAdditionalRevealMenu(List<ActivityAdditionalMenuOption> options) {
    activityRevealAdditionalMenu.load(getView(), getContext(), options);
    // Raised above its siblings so the menu draws over the document buttons.
    revealMenuLayout.bringToFront();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The presenter sees the result before the superclass; it expects loadViewContent to have
    // created its picture option.
    getPresenter().onActivityResult(requestCode, resultCode, data);
    super.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setHasOptionsMenu(true);
    // Bundle.getLong returns 0 when the key is absent, so the presenter would then hold 0 as the
    // document id.
    final long internalCallDocumentId = getArguments().getLong("internalCallDocumentId");
    getPresenter()
        .setInternalCallDocumentId(internalCallDocumentId);
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.additional_reveal_menu, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.reveal_menu: {
        activityRevealAdditionalMenu.showOrHideWithEffect();
        return true;
      }
      default: {
        return super.onOptionsItemSelected(item);
      }
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
      int[] grantResults) {
    // The superclass only handles the request when the presenter reports it did not consume it.
    if (!getPresenter().onRequestPermissionsResult(requestCode, permissions, grantResults)) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onTakePictureSuccessEvent(TakePictureSuccessEvent event) {
    // Events that arrive while the fragment is not visible are dropped, not queued for later.
    if (isVisible()) {
      getPresenter().onTakePictureSuccess(event);
    }
  }

  public void setTemplateDocumentViews(List<View> views) {
    // Clears first so each call replaces the buttons rather than appending; the presenter calls
    // this again after every picture to redraw completion state.
    documentsLayout.removeAllViews();
    for (View view : views) {
      documentsLayout.addView(view);
    }
  }

  public void setTourNumber(String tourNumber) {
    subTitleLabel.setText(tourNumber);
  }

  public void setTrailer(String trailer) {
    trailerLabel.setText(trailer);
  }
}
