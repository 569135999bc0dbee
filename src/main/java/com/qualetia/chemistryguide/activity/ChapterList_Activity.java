/*
 * Shows a numbered list whose rows depend on the "cardMainId" and "cardTopId" extras, and turns a
 * tap into the next screen. Chapter rows come from DatabaseHelper through getChapters, and the
 * helper stays in the db field until onDestroy closes it. Main card 0 lists chapters for
 * McqActivity, while cards 1 and 2 list fixed title arrays for PDFView_Activity. Top card 10 lists
 * chapters but opens a question-count picker dialog, built by show and getArrayWithSteps, whose
 * Set button starts MockTestActivity. Each navigation starts only inside the MyCallback passed to
 * AppManage's interstitial loader.
 */
package com.qualetia.chemistryguide.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.github.pavlospt.CircleView;
import com.qualetia.chemistryguide.Class.AdsUtils;
import com.qualetia.chemistryguide.R;
import com.qualetia.chemistryguide.application.AppManage;
import com.qualetia.chemistryguide.application.MyCallback;
import com.qualetia.chemistryguide.database.DatabaseHelper;
import com.qualetia.chemistryguide.model.QuestionsMst;

import java.io.Serializable;
import java.util.List;
import java.util.Random;

public class ChapterList_Activity extends AppCompatActivity implements NumberPicker.OnValueChangeListener {
    Toolbar toolbar;
    ListView listView;
    MyAdapter adapter;
    /**
     * These are compared with equals against int literals, which box to Integer. The extras
     * therefore match only when sent as Integer values: 0 to 2 for the main card and 10 to 12 for
     * the top card.
     */
    Serializable selectedMainCard, selectedTopCard;
    DatabaseHelper db;
    public List<QuestionsMst> chpList;
    LinearLayout llads;

    // Action bar titles for the selected cards
    String[] mTopTitle = {"Mock Test", "Bookmarks", "Test Records"};
    String[] mMainTitle = {"MCQs With Solution", "Objectives", "Mind Maps And Notes"};

    /**
     * Thirty titles are shown as given for main card 1, and the circle badge numbers them 1 to 30.
     */
    String[] mObjectiveTitles = {
            "Some Basic Concepts Of Chemistry",
            "Structure Of Atom",
            "Classification Of Elements And Periodicity In Properties",
            "Chemical Bonding And Molecular Structure",
            "States Of Matter",
            "Thermodynamics",
            "Equilibrium",
            "Redox Reactions",
            "Hydrogen",
            "s-Block Elements",
            "p-Block Elements (Group 13 And 14)",
            "Organic Chemistry – Some Basic Principles And Techniques",
            "Hydrocarbons",
            "Environmental Chemistry",
            "Solid State",
            "Solutions",
            "Electrochemistry",
            "Chemical Kinetics",
            "Surface Chemistry",
            "General Principles And Processes Of Isolation Of Elements",
            "p-Block Elements (Group 15 To 18)",
            "d-And f-Block Elements",
            "Coordination Compounds",
            "Haloalkanes And Haloarenes",
            "Alcohols, Phenols And Ethers",
            "Aldehydes, Ketones And Carboxylic Acids",
            "Amines",
            "Biomolecules",
            "Polymers",
            "Chemistry In Everyday Life"
    };

    /**
     * The array starts with two whole-class entries, so each chapter sits two rows lower than in
     * mObjectiveTitles: position 2 here is the chapter that position 0 holds there.
     */
    String[] mMindMapTitles = {
            "Class 11 Chapter-wise Mind Maps",
            "Class 12 Chapter-wise Mind Maps",
            "Some Basic Concepts Of Chemistry",
            "Structure Of Atom",
            "Classification Of Elements And Periodicity In Properties",
            "Chemical Bonding And Molecular Structure",
            "States Of Matter: Gases And Liquids",
            "Chemical Thermodynamics",
            "Equilibrium",
            "Redox Reactions",
            "Hydrogen",
            "s-Block Elements",
            "p-Block Elements (Group 13 And 14)",
            "Organic Chemistry – Some Basic Principles And Techniques",
            "Hydrocarbons",
            "Environmental Chemistry",
            "Solid State",
            "Solutions",
            "Electrochemistry",
            "Chemical Kinetics",
            "Surface Chemistry",
            "General Principles And Processes Of Isolation Of Elements",
            "p-Block Elements (Group 15 To 18)",
            "d-And f-Block Elements",
            "Coordination Compounds",
            "Haloalkanes And Haloarenes",
            "Alcohols, Phenols And Ethers",
            "Aldehydes, Ketones And Carboxylic Acids",
            "Amines",
            "Biomolecules",
            "Polymers",
            "Chemistry In Everyday Life"
    };

    /**
     * Kept so the anonymous listeners can pass this activity to AppManage, cast to
     * AppCompatActivity.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        getWindow().setBackgroundDrawableResource(R.drawable.bg_toolbar);
        setContentView(R.layout.activity_chapterlist);

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        selectedTopCard = getIntent().getSerializableExtra("cardTopId");
        selectedMainCard = getIntent().getSerializableExtra("cardMainId");

        listView = findViewById(R.id.listView);
        llads = findViewById(R.id.llads);

        // Loaded for every card, because tapped positions index chpList and its names fill the
        // chapter list.
        chpList = getChapters();
        String[] chapterNames = new String[chpList.size()];
        for (int i = 0; i < chpList.size(); i++) {
            chapterNames[i] = chpList.get(i).getCh_name();
        }

        // If no main card matches and no top card 10 follows, adapter stays null and the list is
        // left empty.
        if (selectedMainCard != null && selectedMainCard.equals(0)) {
            adapter = new MyAdapter(this, chapterNames);
            getSupportActionBar().setTitle(mMainTitle[0]);
        } else if (selectedMainCard != null && selectedMainCard.equals(1)) {
            adapter = new MyAdapter(this, mObjectiveTitles);
            getSupportActionBar().setTitle(mMainTitle[1]);
        } else if (selectedMainCard != null && selectedMainCard.equals(2)) {
            adapter = new MyAdapter(this, mMindMapTitles);
            getSupportActionBar().setTitle(mMainTitle[2]);
        }

        // Checked after the main card, so top card 10 overrides any adapter and title chosen
        // above. Cards 11 and 12 start another screen but leave this one open behind it.
        if (selectedTopCard != null && selectedTopCard.equals(10)) {
            adapter = new MyAdapter(this, chapterNames);
            getSupportActionBar().setTitle(mTopTitle[0]);
        } else if (selectedTopCard != null && selectedTopCard.equals(11)) {
            Intent intent = new Intent(ChapterList_Activity.this, BookmarkQuestionActivity.class);
            startActivity(intent);
        } else if (selectedTopCard != null && selectedTopCard.equals(12)) {
            Intent intent = new Intent(ChapterList_Activity.this, ResultRecordActivity.class);
            startActivity(intent);
        }

        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                if (selectedMainCard != null && selectedMainCard.equals(0)) {
                    // The position indexes chpList directly, which holds because the card 0
                    // adapter was built from chpList names in the same order.
                    AppManage.getInstance(context).
                            loadAdmobInterstitial("yes", (AppCompatActivity) context, new MyCallback() {
                                @Override
                                public void callbackCall() {
                                    Intent intent = new Intent(ChapterList_Activity.this, McqActivity.class);
                                    intent.putExtra("selectedChapterName", chpList.get(position).getCh_name());
                                    intent.putExtra("selectedChapterNo", chpList.get(position).getCh_no());
                                    intent.putExtra("cardMainId", selectedMainCard);
                                    startActivity(intent);
                                }
                            });

                } else if (selectedMainCard != null && selectedMainCard.equals(1) | selectedMainCard.equals(2)) {
                    // The branch condition parses as non-null && (equals(1) | equals(2)), since |
                    // binds tighter than &&. Both equals calls run, and a null card skips the
                    // branch.
                    AppManage.getInstance(context).
                            loadAdmobInterstitial("yes", (AppCompatActivity) context, new MyCallback() {
                                @Override
                                public void callbackCall() {
                                    Intent intent = new Intent(ChapterList_Activity.this, PDFView_Activity.class);
                                    // Sends the row position, not a chapter number, so it refers
                                    // to the order of mObjectiveTitles or mMindMapTitles.
                                    intent.putExtra("listItemId", position);
                                    // The card is sent along with the position because the same
                                    // position names different rows in the two title arrays.
                                    intent.putExtra("cardMainId", selectedMainCard);
                                    startActivity(intent);

                                }
                            });
                } else if (selectedTopCard != null && selectedTopCard.equals(10)) {
                    // Reached only when the main card is not 0, 1 or 2; the chapter's question
                    // count sizes the picker.
                    show(position);

                }

            }
        });

        AdsUtils.showGoogleBannerAd(this, llads, getWindowManager());
    }

    /**
     * Shows each title with a circled number starting at 1. It ignores convertView and inflates a
     * fresh row on every call.
     */
    class MyAdapter extends ArrayAdapter<String> {
        Context context;
        String[] rTitle;

        MyAdapter(Context c, String[] title) {
            super(c, R.layout.row, R.id.textView1, title);
            this.context = c;
            this.rTitle = title;

        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            LayoutInflater layoutInflater = (LayoutInflater) getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View row = layoutInflater.inflate(R.layout.row, parent, false);
            CircleView circleView = row.findViewById(R.id.image);
            TextView textView = row.findViewById(R.id.textView1);

            textView.setText(rTitle[position]);
            // Position 0 shows "1" and position 9 shows "10".
            circleView.setTitleText("" + (position + 1));

            int[] androidColors = getResources().getIntArray(R.array.androidcolors);
            // A new random colour is picked on every getView call, so a row's colour can change
            // when it scrolls back into view.
            int randomAndroidColor = androidColors[new Random().nextInt(androidColors.length)];
            circleView.setBackgroundColor(randomAndroidColor);
            return row;
        }
    }

    /**
     * Creates, opens and queries the helper in that order; after a failure the helper is closed
     * but the query still runs. The helper is stored in db so that onDestroy can close it.
     */
    public List<QuestionsMst> getChapters() {

        db = new DatabaseHelper(this);
        try {
            db.createDataBase();
            db.openDataBase();
        } catch (Exception e) {
            e.printStackTrace();
            db.close();
        }
        return db.getChapters(this);
    }

    @Override
    protected void onDestroy() {
        // db is always set in onCreate through getChapters, so it is non-null here.
        db.close();
        super.onDestroy();
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {

            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        // Plays the scroll sound on every picker step, releasing each player once it has played.
        MediaPlayer player = MediaPlayer.create(getApplicationContext(), R.raw.scroll2);
        player.setOnCompletionListener(MediaPlayer::release);
        player.start();
    }

    // Picker labels from firstElement in steps, followed by a final "All Questions" entry
    public String[] getArrayWithSteps(int firstElement, int lastElement, int step) {

        // There is one slot per step plus the "All Questions" slot. For 10, 35, 10: (35 - 10) / 10
        // = 2, then + 1 + 1 = 4 labels: "10", "20", "30", "All Questions". Integer division drops
        // remainders. With 5 as the last element, (5 - 10) / 10 is 0, giving only "10" and "All
        // Questions". A step of 0 throws.
        String[] result = new String[(lastElement - firstElement) / step + 1 + 1];
        for (int i = 0; i < result.length; i++) {
            if (i == result.length - 1) {
                result[i] = "All Questions";
            } else {
                result[i] = String.valueOf(firstElement + (i * step));
            }
        }
        return result;
    }


    /**
     * Opens a question-count picker for the chapter at position. Set goes to MockTestActivity
     * through the interstitial callback, and Cancel dismisses the dialog.
     */
    public void show(final int position) {


        int que_no = chpList.get(position).getQue_no();


        final Dialog dialog = new Dialog(this);
        // The dialog is not cancelable, so back presses and outside taps leave it open; the Cancel
        // button is what dismisses it.
        dialog.setCancelable(false);

        String[] items = getArrayWithSteps(10, que_no, 10);
        dialog.setContentView(R.layout.np_dialog);
        final NumberPicker numberPicker = dialog.findViewById(R.id.numberPicker1);
        numberPicker.setMinValue(0);
        // Picker indexes 0 to max map one-to-one onto items. For 35 questions, max is (35 - 10) /
        // 10 + 1 = 3, matching the four labels, so the last index is "All Questions".
        numberPicker.setMaxValue((que_no - 10) / 10 + 1);
        numberPicker.setDisplayedValues(items);
        numberPicker.setWrapSelectorWheel(false);
        // Blocking descendant focus keeps the picker's text field from taking keyboard input, so
        // only the wheel sets the value.
        numberPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Each step triggers onValueChange, which plays the scroll sound.
        numberPicker.setOnValueChangedListener(this);
        numberPicker.setSoundEffectsEnabled(true);
        Button btnSet = dialog.findViewById(R.id.btnSet);

        btnSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppManage.getInstance(context).
                        loadAdmobInterstitial("yes", (AppCompatActivity) context, new MyCallback() {
                            @Override
                            public void callbackCall() {
                                Intent intent = new Intent(ChapterList_Activity.this, MockTestActivity.class);
                                intent.putExtra("selectedChapterName", chpList.get(position).getCh_name());
                                intent.putExtra("selectedChapterNo", chpList.get(position).getCh_no());
                                intent.putExtra("cardTopId", selectedTopCard);
                                // Sends the selected label text, such as "20" or "All Questions",
                                // rather than the picker index.
                                intent.putExtra("selectedQueRange", numberPicker.getDisplayedValues()[numberPicker.getValue()]);
                                // The chapter's full question count goes along as well.
                                intent.putExtra("queForDialog", que_no);
                                startActivity(intent);
                            }
                        });

            }
        });


        Button btnCancel = dialog.findViewById(R.id.btnCncl);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        dialog.show();
    }
}
