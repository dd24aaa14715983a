/*
 * Shows one invitation passed in as the Serializable "invitations" extra: its guest name, a QR
 * code built from its code, and its created and visit dates. Only an invitation with status 0 gets
 * the share and cancel controls. Share sends the invitation's link, and a successful cancel sets
 * status to "true" and leaves the screen. Home and back both go through onBackPressed, which
 * returns RESULT_OK with status as the "update" extra so the list can reload.
 */
package com.elbedor.ui.activities.invitations;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.data.model.Invitations;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.utilities.AppActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_invitation_qr)
public class InvitationsQRActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.from)
    TextView from;
    @BindView(R.id.to)
    TextView to;
    @BindView(R.id.from_lay)
    View from_lay;
    @BindView(R.id.to_lay)
    View to_lay;
    @BindView(R.id.share_qr)
    FloatingActionButton share_qr;
    @BindView(R.id.cancel_invitation_lay)
    CardView cancel_invitation_lay;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.guest_name)
    TextView guest_name;
    Invitations invitations;
    /**
     * Stays "false" unless a cancel succeeds, and is returned to the caller as the "update" extra.
     */
    String status = "false";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Spork.bind(this);
        initialization();
    }

    private void initialization()
    {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        title.setText(getString(R.string.guest_invitation));
        // The screen depends on this extra, since each field read below comes from it.
        invitations = (Invitations) getIntent().getSerializableExtra("invitations");
        // Status 0 is the only value that reveals the cancel card and the share button; for any
        // other value both keep their layout visibility.
        if(invitations.getStatus() == 0){
            cancel_invitation_lay.setVisibility(View.VISIBLE);
            share_qr.setVisibility(View.VISIBLE);
        }

        // A null or empty guest name leaves the layout's own text in place.
        if(invitations.getGuest_name() != null && !invitations.getGuest_name().isEmpty()){
            guest_name.setText(invitations.getGuest_name());
        }

        if(invitations.getCode() != null && !invitations.getCode().isEmpty()){
            // The encoded text is the code prefixed with "invitation_", so code "AB12" encodes
            // "invitation_AB12"; 300 is the size argument passed to Tools.generateQRCode.
            image.setImageBitmap(Tools.generateQRCode("invitation_" + invitations.getCode(), 300));
        }

        // Each date row is shown only when its string is non-empty, and its date is formatted with
        // Tools.getFreezeDate.
        if(invitations.getCreated_at() != null && !invitations.getCreated_at().isEmpty()){
            from.setText(Tools.getFreezeDate(invitations.getCreated_at()));
            from_lay.setVisibility(View.VISIBLE);
        }
        else {
            from_lay.setVisibility(View.GONE);
        }

        if(invitations.getVisit_date() != null && !invitations.getVisit_date().isEmpty()){
            // The visit date is prefixed with the visited_at string and a space.
            to.setText(getResources().getString(R.string.visited_at) + " " + Tools.getFreezeDate(invitations.getVisit_date()));
            to_lay.setVisibility(View.VISIBLE);
        }
        else {
            to_lay.setVisibility(View.GONE);
        }
    }

    @BindClick(R.id.share_qr)
    private void qrImage()
    {
        // Without a link, tapping share does nothing.
        if(invitations.getLink() != null && !invitations.getLink().isEmpty()){
            Tools.share(this, invitations.getLink());
        }
    }

    @BindClick(R.id.cancel_invitation)
    private void cancelInvitation()
    {
        // Cancels using the invitation's own user_id, not the current customer's id. On an error
        // or a refused cancel the message is shown and the screen stays open with status
        // unchanged.
        WebService.getInstance().getRouter().cancelInvitation(settings.getCustomerTokenBearer(),
                Tools.md5(settings.getGymSetting().getId()), settings.getGymSetting().getId(),
                invitations.getUser_id(), invitations.getId())
                .subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>()
        {
            @Override
            public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                snack(Tools.errorMessage(e).getMessage() + "");
            }

            @Override
            public void onNext(TokenResponse tokenResponse)
            {
                // A response whose error status is false is a refused cancel, and only its
                // description is shown.
                if (!tokenResponse.getError().isStatus()) {
                    snack(tokenResponse.getError().getDesc());
                    return;
                }
                // Setting status before onBackPressed makes the list screen reload from page one.
                status = "true";
                onBackPressed();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed()
    {
        // Home and back both end here, so a result is set on these exits.
        Intent intent = new Intent();
        intent.putExtra("update", status);
        setResult(RESULT_OK, intent);
        finish();
    }
}
