package com.belvozo.igranthgurbanishare.radio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.belvozo.igranthgurbanishare.Activities.HomeActivity;
import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Fragments.Fragment_Recording;
import com.belvozo.igranthgurbanishare.R;

import org.cmc.music.myid3.MyID3;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

/** Job 12: the Recordings page lists a recorded file, renames it with its tags, shows its info and deletes it. */
@RunWith(RobolectricTestRunner.class)
public class RecordedFilesTest {

    @Test
    public void recordingIsListedRenamedWithTagsShownAndDeleted() throws Exception {
        File folder = new File(Environment.getExternalStorageDirectory(), Constant.RECORDING_PATH);
        folder.mkdirs();
        File recorded = new File(folder, "Recording_1.mp3");
        Files.copy(Paths.get("stubs/webapi/data/files/episodes/kirtan-episode-1.mp3"), recorded.toPath());
        HomeActivity home = Radio.home();
        home.SetupPager(5);
        Fragment_Recording recordings = Radio.fragment(home, Fragment_Recording.class);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView list = Radio.list(recordings);
        assertEquals(1, list.getAdapter().getItemCount());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.imgOpt).performClick();
        recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_rename_r));
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.et_filename)).setText("Evening Kirtan");
        rename.findViewById(R.id.tv_yes).performClick();
        File renamed = new File(folder, "*Evening Kirtan.mp3");
        assertFalse(recorded.exists());
        String app = home.getString(R.string.app_name);
        assertEquals(app, new MyID3().read(renamed).getSimplified().getArtist());

        recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_info_r));
        assertEquals(app, ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.txtArtist)).getText().toString());
        ShadowDialog.getLatestDialog().dismiss();

        recordings.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete_r));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(renamed.exists());
        assertEquals(0, folder.list().length);
    }
}
