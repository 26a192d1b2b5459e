/*
 * Shows the rows of one rhymes table as swipeable pages, one page per row, under a banner ad and a
 * Bangla action bar title, and lets the user copy or share the text of the page in view. onCreate
 * builds the AppInfo and the banner, reads the title bar, table name and start position from the
 * intent extras, opens DbHelperRhymes, sizes the pager from the row count and jumps to the start
 * position. The pager adapter reads and decrypts each row only when a page is built, and a
 * page-change listener rebuilds the copy and share strings for the selected page from the row
 * title, body and AppInfo. The database is opened in onStart and onResume and closed in onPause
 * and onStop, and the ad is paused, resumed and destroyed alongside.
 */
package com.drasatix.bangla.poems;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.NavUtils;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.drasatix.bangla.poems.adapter.DbHelperRhymes;
import com.drasatix.bangla.poems.frag.PageFragment;
import com.drasatix.bangla.poems.model.ScreenData;
import com.drasatix.bangla.poems.tools.AppInfo;
import com.drasatix.bangla.poems.tools.ConnectionDetector;
import com.drasatix.bangla.poems.tools.MyEncryption;

import xplo.library.ekush.MyBanglaSupport;

public class TextScreenSlideRhymes extends FragmentActivity {

    /**
     * The number of pages to show, one per row of the table.
     */
    private static int NUM_PAGES = 0;
    /**
     * Row count of the current table, set in onCreate and used as the page count.
     */
    static int totalItem;

    /**
     * The pager widget, which handles animation and allows swiping horizontally to access previous
     * and next pages.
     */
    private ViewPager vp;

    /**
     * The pager adapter, which provides the pages to the view pager widget.
     */
    private PagerAdapter mPagerAdapter;

    DbHelperRhymes myDbHelper;
    String tableName = null;
    int position;
    String title;
    String cTitle;
    String body;
    String cBody;
    String dbName;
    String titleBar;
    /**
     * Both strings are rebuilt by prepareTextToShareAndCopy for the selected page and stay null
     * until it first runs.
     */
    String textToCopy, textToShare;
    AdView adView;




    private ClipboardManager myClipboard;
    private ClipData myClip;
    AppInfo ai;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getActionBar().setDisplayHomeAsUpEnabled(true);


        setContentView(R.layout.activity_screen_slide);

        // ai must exist before prepareTextToShareAndCopy runs, since that method reads the app
        // title and link from it.
        ai = new AppInfo(this);
        // The banner lookup uses findViewById, so this has to come after setContentView.
        showBannerAdd();


        // The font's asset path comes from a string resource; the font is used only to style the
        // action bar title.
        Typeface font = Typeface.createFromAsset(this.getAssets(), getString(R.string.font_action_bar));




        myClipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);

        try {
            Bundle bundle = getIntent().getExtras();
            titleBar = bundle.getString("titleBar");
            dbName = bundle.getString("dbName");
            // The title is set as a span styled with the asset font; if the intent has no extras,
            // the exception is swallowed and the default title stays.
            setTitle(MyBanglaSupport.getBanglaSpnString(titleBar, font));

        }catch (Exception e){}

        myDbHelper = new DbHelperRhymes(this);

        try {
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            Toast.makeText(this, "database didn't open ", Toast.LENGTH_SHORT).show();
            // The toast is shown and the exception is rethrown, so onCreate stops here instead of
            // building a pager with no database behind it.
            throw sqle;
        }


        try {
            Bundle bundle = getIntent().getExtras();
            tableName = bundle.getString("tableName");
            position = bundle.getInt("position");

        }catch (Exception e){}

        // The page count is the row count; with 12 rows the pager has pages 0 to 11.
        totalItem = myDbHelper.getRowCount(tableName);

        // NUM_PAGES is static, so getCount returns whatever the most recent onCreate of this class
        // stored.
        NUM_PAGES = totalItem;


        // Instantiate a ViewPager and a PagerAdapter.
        vp = (ViewPager) findViewById(R.id.pager);
        mPagerAdapter = new ScreenSlidePagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mPagerAdapter);
        // onPageSelected fires on each change of page, by swipe or by the menu's previous and next
        // items.
        vp.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keep the share and copy text in step with the visible page.
                prepareTextToShareAndCopy(position);


            }
        });

        // needed in first launch
        if(position == 0){
            // The pager already starts at page 0, so setCurrentItem(0) below causes no page change
            // and no onPageSelected; the share text for page 0 is built here instead.
            prepareTextToShareAndCopy(position);
        }

        // For any start position other than 0 this changes the page, and the listener prepares
        // that page's share text.
        vp.setCurrentItem(position);
    }



    /**
     * The ad request is always sent; when ConnectionDetector reports no connection, the view is
     * set to GONE so it takes no space in the layout.
     */
    private void showBannerAdd(){
        //--- banner add
        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder()
                .build();

        // Start loading the ad in the background.
        adView.loadAd(adRequest);

        ConnectionDetector cd = new ConnectionDetector(this);
        if (!cd.isConnectingToInternet()) {
            // Internet Connection is not present

            adView.setVisibility(View.GONE);
        }

    }
    private void prepareTextToShareAndCopy(int position) {
        ScreenData sData = null;
        try {
            // Pages are zero-based and row ids start at 1, so page 11 reads row 12.
            sData = myDbHelper.getScreenDataById(tableName, position + 1);
            cTitle = sData.getTitle();
            cBody = sData.getBody();
            cBody = MyEncryption.decrypt(cBody);

        } catch (Exception e) {
            // On failure cTitle and cBody keep whatever they last held, or cBody holds the
            // undecoded body if only the decrypt failed.
            Toast.makeText(getApplicationContext(), "couldn't fetch data ", Toast.LENGTH_SHORT).show();
        }


        // The copied text is the row title, a blank line, the body, a blank line and the app
        // title; the shared text adds the app link on a last line.
        textToCopy = cTitle+"\n\n"+cBody + "\n\n" + ai.getAppTitle() + "\n";

        textToShare = cTitle+"\n\n"+cBody + "\n\n" + ai.getAppTitle() + "\n" + ai.getAppLink() + "\n";


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.text_screen_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            case android.R.id.home:
                // This is called when the Home (Up) button is pressed
                // in the Action Bar.
                NavUtils.navigateUpFromSameTask(this);
                break;
            case R.id.mShare:

                // The clipboard gets the text without the link, while the send intent below
                // carries the full textToShare.
                myClip = ClipData.newPlainText("text", textToCopy);
                myClipboard.setPrimaryClip(myClip);

                this.pToast("Long Press to Paste in Fb");

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, textToShare);
                // A chooser is shown every time, so the user picks the target app for each share.
                startActivity(Intent.createChooser(sendIntent, "Share"));
                break;
            case R.id.mPre:
                // On page 0 this asks for page -1 and on the last page the next item asks past the
                // end; ViewPager clamps the index into its range.
                vp.setCurrentItem(vp.getCurrentItem() - 1);
                break;
            case R.id.mNext:
                vp.setCurrentItem(vp.getCurrentItem() + 1);
                break;
            default:

                break;

        }


        // True is returned for every item, including those handled by the default branch.
        return true;
    }

    @Override
    protected void onResume() {
        try {
            // onPause closes the database, so it is reopened here before the adapter or listener
            // can query it again.
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            Toast.makeText(this, "database didn't open ", Toast.LENGTH_SHORT).show();
            throw sqle;
        }
        // The null check guards the ad calls; the database is reopened first in every case.
        if (adView != null) {
            adView.resume();
        }

        super.onResume();
    }

    @Override
    protected void onPause() {
        myDbHelper.close();
        if (adView != null) {
            // The ad is paused along with the database close so it does not keep running while the
            // activity is not in the foreground.
            adView.pause();
        }


        super.onPause();
    }

    @Override
    protected void onStart() {
        try {
            // onStop closes the database, so it is reopened here when the activity becomes visible
            // again.
            myDbHelper.openDataBase();
        } catch (SQLException sqle) {
            throw sqle;
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        myDbHelper.close();
        super.onStop();
    }

    @Override
    protected void onDestroy() {

        if (adView != null) {
            // The ad view is destroyed before super.onDestroy, while the activity still owns it.
            adView.destroy();
        }

        super.onDestroy();


    }

    /**
     * A pager adapter that creates a {@link PageFragment} for each row of the table.
     */
    private class ScreenSlidePagerAdapter extends FragmentStatePagerAdapter {
        public ScreenSlidePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {


            // title and body are activity fields, so they are reset on each call; a failed load
            // then gives a page with null text instead of the previous page's.
            title = body = null;
            try {
                // This is called only when the pager builds a page, so rows are read on demand. On
                // failure, the page is left empty.
                ScreenData sData = myDbHelper.getScreenDataById(tableName, i + 1);

                // The page title is the row's own title, with no position or count.
                title = sData.getTitle();
                body = sData.getBody();
                body = MyEncryption.decrypt(body);

            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "couldn't fetch data ", Toast.LENGTH_SHORT).show();
                Log.e("FRGAGMENT", "Error Fragment Get Item");
            }


            // The page index, title and decrypted body are handed to PageFragment.create to build
            // the page.
            return PageFragment.create(i, title, body);
        }

        @Override
        public int getCount() {
            // The pager asks this for its page count, so the count set in onCreate bounds every
            // page index.
            return NUM_PAGES;
        }
    }

    public void pToast(String text){
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void pToast(String text, Typeface tf){
        Toast.makeText(getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

}
