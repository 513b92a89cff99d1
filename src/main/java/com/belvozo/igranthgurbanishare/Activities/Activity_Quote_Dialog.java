/*
 * Builds a quote card from the shared list Constant.quoteDetails. The Gurmukhi, Punjabi and
 * English texts are each joined line by line, while the info line of ang, writer and raag comes
 * from the first entry only. The same loop builds a share text that is sent through a chooser. The
 * page button passes the first line's identifiers to Activity_Favorite_Detail, either as a
 * hukamnama page or as a shabad. With no lines, the activity finishes at once.
 */
package com.belvozo.igranthgurbanishare.Activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.belvozo.igranthgurbanishare.Constants.Constant;
import com.belvozo.igranthgurbanishare.Model.Ang_Details;
import com.belvozo.igranthgurbanishare.R;
import com.belvozo.igranthgurbanishare.util.Common;

import java.util.List;

/**
 * The quote card of Constant.quoteDetails (a line, or with quoteType QUOTE_SHABAD a whole
 * shabad): the Gurbani, its translations and its source, to share as text. With "pageview" a
 * button opens the shabad, as a hukamnama page when "hukamnama" is set.
 */
public class Activity_Quote_Dialog extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new Common(this).getThemeStyle());
        setContentView(R.layout.quote_dialog);
        // The lines come from a static field rather than the intent, so the caller must fill it
        // before starting this screen. A null or empty list closes the screen immediately.
        final List<Ang_Details> lines = Constant.quoteDetails;
        if (lines == null || lines.isEmpty()) {
            finish();
            return;
        }
        StringBuilder gurmukhi = new StringBuilder(), pun = new StringBuilder(), eng = new StringBuilder(), share = new StringBuilder();
        for (Ang_Details a : lines) {
            // A newline goes only between entries, never first. Entries "A" and "B" give "A\nB".
            gurmukhi.append(gurmukhi.length() > 0 ? "\n" : "").append(a.getGurmukhi());
            // Null translations are skipped, so the translation blocks can have fewer lines than
            // the Gurmukhi block.
            if (a.getPunTrans() != null)
                pun.append(pun.length() > 0 ? "\n" : "").append(a.getPunTrans());
            if (a.getEngTran() != null)
                eng.append(eng.length() > 0 ? "\n" : "").append(a.getEngTran());
            // The share text prefers the Unicode Gurmukhi of each line and falls back to
            // getGurmukhi. Every line ends with a newline.
            share.append(a.getPunUnicode() != null ? a.getPunUnicode() : a.getGurmukhi()).append("\n");
        }
        final Ang_Details first = lines.get(0);
        // Missing parts are left out along with their comma. Page 12, no writer and raag "Raag X"
        // give "Ang 12, Raag X".
        String info = "Ang " + first.getPage_no() + (first.getWriter() != null ? ", " + first.getWriter() : "")
                + (first.getRaagEng() != null ? ", " + first.getRaagEng() : "");
        // The share text is laid out as the Gurmukhi lines, then the English lines, a newline, and
        // the info line.
        share.append(eng).append("\n").append(info);

        Typeface custom_font = Typeface.DEFAULT;
        // Resources.getFont exists from API 26. Below that, or if loading fails, the default
        // typeface stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                custom_font = getResources().getFont(R.font.webakharthick);
            } catch (Exception e) {
                custom_font = Typeface.DEFAULT;
            }
        }
        TextView tv_Gurmukhi = findViewById(R.id.tv_Gurmukhi);
        TextView tv_Pun = findViewById(R.id.tv_Pun);
        tv_Gurmukhi.setTypeface(custom_font);
        tv_Pun.setTypeface(custom_font);
        tv_Gurmukhi.setText(gurmukhi);
        tv_Pun.setText(pun);
        ((TextView) findViewById(R.id.tv_Eng)).setText(eng);
        ((TextView) findViewById(R.id.txtInfo)).setText(info);

        final String text = share.toString();
        findViewById(R.id.btnShare).setOnClickListener(v -> startActivity(Intent.createChooser(
                new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text), "Share via")));
        findViewById(R.id.btnClose).setOnClickListener(v -> finish());
        View btnPage = findViewById(R.id.btnPage);
        // The page button shows when the "pageview" extra is set or the quote type equals
        // QUOTE_LINE.
        btnPage.setVisibility(getIntent().getBooleanExtra("pageview", false) || Constant.QUOTE_LINE.equals(Constant.quoteType) ? View.VISIBLE : View.GONE);
        btnPage.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // A hukamnama opens by page number only. Anything else opens by shabad id and line id,
            // and a granth id of 0 is taken as granth 1.
            if (getIntent().getBooleanExtra("hukamnama", false)) {
                bundle.putInt("pageNo", first.getPage_no());
                bundle.putBoolean("Hukamnama", true);
            } else {
                bundle.putBoolean("Favorite", false);
                bundle.putInt("ShabadId", first.getShabad_Id());
                bundle.putInt("LineID", first.getLineID());
                bundle.putInt("Granth", first.getGranthId() == 0 ? 1 : first.getGranthId());
            }
            startActivity(new Intent(this, Activity_Favorite_Detail.class).putExtras(bundle));
        });
    }
}
