/*
 * Menu option that, when executed, turns a list of inspection templates into a new-tour event.
 * With no templates it shows a toast and queues a background template load. With one template it
 * uses that template directly. With several it lists their names in a dialog and waits for a tap.
 * The supplied function maps the template id to an internal route id, and the event with that id
 * and the inspection operation id is posted on the default EventBus only when the result is
 * non-null.
 */
package com.sysator.driverapp.tour;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.widget.Toast;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.function.Function;
import com.sysator.driverapp.job.JobManagerConfig;
import com.sysator.driverapp.routes.activity.additionalmenu.impl.AbstractNoPermissionMenuOption;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.service.templates.TemplateDataLoadJob;
import com.sysator.driverapp.service.templates.localstore.Template;
import com.sysator.driverapp.tour.events.TourNewEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class InspectionMenuOption extends AbstractNoPermissionMenuOption {

   /**
    * Maps a template id to a route's internal id, or to null when no route can be used; null stops
    * the event from being posted.
    */
   private final Function<Long, Long> internalRouteIdSupplier;

   private final List<Template> templates;

   private final Context context;

   public InspectionMenuOption(final List<Template> templates,
                        final Function<Long, Long> internalRouteIdSupplier,
                        final Context context) {
      super();

      this.templates = templates;
      this.internalRouteIdSupplier = internalRouteIdSupplier;
      this.context = context;
   }

   @Override
   public void execute() {
      // Empty list: a short toast appears and template loading is queued in the background, and no
      // event is posted on this call.
      if (templates.size() == 0) {
         Toast.makeText(context, "No templates available", Toast.LENGTH_SHORT).show();
         JobManagerConfig.getJobManager().addJobInBackground(new TemplateDataLoadJob());
      } else if (templates.size() == 1) {
         final Template template = templates.get(0);

         Long internalRouteId = internalRouteIdSupplier.apply(template.getTemplateId());

         if (internalRouteId != null) {
            EventBus.getDefault().post(new TourNewEvent(internalRouteId, CallOperation.Type.INSPECTION.getId()));
         }

      } else {
         // Names are copied in list order, so a tapped dialog position is also the index of that
         // template in templates.
         final String[] templateNames = new String[templates.size()];

         for(int i = 0; i < templates.size(); i++) {
            templateNames[i] = templates.get(i).getName();
         }

         final AlertDialog.Builder builder = new AlertDialog.Builder(context);
         builder.setTitle(R.string.inspection);
         builder.setItems(templateNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               // the chosen template is the one at the tapped position, so templates whose names
               // are equal ignoring case are not mixed up
               final Long templateId = templates.get(which).getTemplateId();

               if (templateId != null) {
                  final Long internalRouteId = internalRouteIdSupplier.apply(templateId);

                  if  (internalRouteId != null) {
                     EventBus.getDefault().post(new TourNewEvent(internalRouteId, CallOperation.Type.INSPECTION.getId()));
                  }
               }
            }
         });

         // The dialog is shown without blocking; posting happens later in the click callback,
         // after execute has returned.
         builder.show();

      }
   }

   @Override
   public int getButtonId() {
      return R.id.inspection_button;
   }

   @Override
   public com.sysator.driverapp.modules.Module getModule() {
      return com.sysator.driverapp.modules.Module.INSPECTION;
   }
}
