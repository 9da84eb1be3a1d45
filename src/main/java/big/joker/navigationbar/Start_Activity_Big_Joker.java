/*
 * Serves as the entry screen, with buttons to open StartActivity, rate the app, browse more apps,
 * read the privacy policy and share a store link. onCreate wires the buttons and starts loading a
 * native ad, whose callbacks go to StartNativeAdListener. onResume builds and loads a new
 * interstitial each time, handled by StartActivityAdListener. The start button shows that
 * interstitial only after StartActivity has been launched and only if the ad is ready.
 */
package big.joker.navigationbar;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.listener.StartActivityAdListener;
import app.listener.StartNativeAdListener;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;

public class Start_Activity_Big_Joker extends Activity {

    public ImageView startButton;
    public ImageView rateButton;
    public ImageView moreButton;
    public ImageView shareButton;
    public TextView policyText;

    public LinearLayout adContainer;
    public NativeAd nativeAd;
    public NativeAdLayout nativeAdLayout;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start___big__joker);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        moreButton = findViewById(R.id.more);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);
        policyText = findViewById(R.id.policy);

        // The underline span covers the whole text, from 0 to its length of 14 characters, so the
        // policy label looks like a link.
        SpannableString content = new SpannableString("Privacy Policy");
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        policyText.setText(content);

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, "NATIVE_PLACEMENT_ID");

        // Set a listener for native ad callbacks.
        NativeAdListener nativeAdListener =  new StartNativeAdListener(this);

        // Load a new ad from the Audience Network.
        nativeAd.loadAd(
                nativeAd.buildLoadAdConfig()
                        .withAdListener(nativeAdListener)
                        .build());


        startButton = findViewById(R.id.start);
        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // StartActivity is launched first; the interstitial, if ready, is shown over it.
                Intent intent = new Intent(Start_Activity_Big_Joker.this, StartActivity.class);
                Start_Activity_Big_Joker.this.startActivity(intent);
                // Shows only an ad that has loaded and has not been invalidated; the field is
                // first assigned in onResume.
                if (interstitialAd != null && interstitialAd.isAdLoaded() && !interstitialAd.isAdInvalidated()) {
                    interstitialAd.show();
                }
            }
        });

        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Activity context = Start_Activity_Big_Joker.this;
                // A market: URI opens the store app on this app's own package page.
                String str = "market://details?id=" + context.getPackageName();
                Uri uri = Uri.parse(str);
                Intent intent = new Intent(Intent.ACTION_VIEW,  uri);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // ActivityNotFoundException means no app handles market: links.
                    Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });

        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain web link opened by whatever app handles VIEW for it.
                Intent goToDeveloperPage = new Intent(Intent.ACTION_VIEW);
                goToDeveloperPage.setData(Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));
                startActivity(goToDeveloperPage);
            }
        });

        policyText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goToPrivacyPolicyPage = new Intent(Intent.ACTION_VIEW);
                goToPrivacyPolicyPage.setData(Uri.parse("https://policy.example"));
                startActivity(goToPrivacyPolicyPage);
            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends a plain-text subject and a store link for this package through a chooser,
                // so the user picks the target app.
                Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareSubText = "APP NAME (Open it in Google Play Store to Download the Application)";
                String shareBodyText = "https://play.google.com/store/apps/details?id="+getPackageName();
                sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, shareSubText);
                sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBodyText);
                startActivity(Intent.createChooser(sharingIntent, "Share via"));

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh interstitial is created and loaded on every resume, replacing the previous one.
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        // Set listener to get interstitial callbacks
        InterstitialAdListener interstitialAdListener = new StartActivityAdListener(this);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig()
                        .withAdListener(interstitialAdListener)
                        .build());
    }
}
