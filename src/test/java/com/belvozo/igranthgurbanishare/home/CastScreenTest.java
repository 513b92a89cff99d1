package com.belvozo.igranthgurbanishare.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.cast.PresentationService;
import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastRemoteDisplayLocalService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;

/** Job 33: a remembered cast device gets the presentation, which shows the line a reader picks. */
@RunWith(RobolectricTestRunner.class)
public class CastScreenTest {

    @After
    public void cleanUp() throws Exception {
        AppSingletons.reset();
    }

    @Before
    public void setUp() throws Exception {
        AppSingletons.reset();
    }

    @Test
    public void castDeviceShowsTheSelectedLine() {
        int display = ShadowDisplayManager.addDisplay("w640dp-h360dp");
        Bundle route = new Bundle();
        route.putInt("com.google.android.gms.cast.EXTRA_DISPLAY_ID", display);
        route.putString("com.google.android.gms.cast.EXTRA_FRIENDLY_NAME", "TV");
        HomeActivity.castDevice = CastDevice.getFromBundle(route);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        Intent started = shadowOf(home).getNextStartedService();
        while (started != null && !PresentationService.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(home).getNextStartedService();
        }
        assertNotNull(started);
        PresentationService service = Robolectric.buildService(PresentationService.class, started).create().get();
        assertSame(service, CastRemoteDisplayLocalService.getInstance());

        Ang_Details line = new Ang_Details();
        line.SetGurmukhi("ੴ ਸਤਿ ਨਾਮੁ ਕਰਤਾ ਪੁਰਖੁ");
        line.SetPAgeNo(1);
        Constant.castDetails = line;
        service.setAdViewModel(true);
        Dialog presentation = ShadowDialog.getLatestDialog();
        assertEquals("ੴ ਸਤਿ ਨਾਮੁ ਕਰਤਾ ਪੁਰਖੁ",
                ((TextView) presentation.findViewById(R.id.tv_Gurmukhi)).getText().toString());
        CastRemoteDisplayLocalService.stopService();
        HomeActivity.castDevice = null;
    }
}
