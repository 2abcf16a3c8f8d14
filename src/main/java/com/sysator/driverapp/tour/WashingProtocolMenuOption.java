/*
 * Menu option that, when executed, posts an event asking for a new washing-protocol entry on the
 * route supplied at that moment. The route id is read from the supplier on every execute, so the
 * option can be created before any route is known.
 */
package com.sysator.driverapp.tour;

import com.sysator.driverapp.R;
import com.sysator.driverapp.framework.function.Supplier;
import com.sysator.driverapp.modules.Module;
import com.sysator.driverapp.routes.activity.additionalmenu.impl.AbstractNoPermissionMenuOption;
import com.sysator.driverapp.service.split.localstore.call.CallOperation;
import com.sysator.driverapp.tour.events.TourNewEvent;

import org.greenrobot.eventbus.EventBus;

public class WashingProtocolMenuOption extends AbstractNoPermissionMenuOption {

    private final Supplier<Long> internalRouteIdSupplier;

    public WashingProtocolMenuOption(Supplier<Long> internalRouteIdSupplier) {
        this.internalRouteIdSupplier = internalRouteIdSupplier;
    }

    @Override
    public Module getModule() {
        return Module.DOCUMENT_SCAN;
    }

    @Override
    public int getButtonId() {
        return R.id.document_scan_button;
    }

    @Override
    public void execute() {
        Long internalRouteId = this.internalRouteIdSupplier.get();
        // With no current route nothing is posted, so the action does nothing.
        if (internalRouteId == null) {
            return;
        }

        // Posted on the default EventBus, so only subscribers registered there receive the route
        // id and the washing-protocol operation id.
        EventBus.getDefault().post(new TourNewEvent(internalRouteId, CallOperation.Type.WASHING_PROTOCOL.getId()));
    }
}
