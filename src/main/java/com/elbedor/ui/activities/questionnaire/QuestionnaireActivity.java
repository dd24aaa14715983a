/*
 * Walks a customer through a questionnaire one question at a time: it fetches the question list
 * from the web service, then shows the question at prop_position with a widget picked by its type
 * (text field, image, number picker or option list). Next and Previous move prop_position and call
 * setView again. Next first stores the answer on the in-memory Questionnaire and, for non-image
 * types, sends it when it changed; after the last question it shows a success view and plays a
 * sound. Image answers are uploaded on their own through SelectImageActivity, onActivityResult and
 * changeImage. The shared fields questionnaire, value and desc carry state from setView and the
 * widget listeners into next, so setView must run for a question before next reads them.
 */
package com.elbedor.ui.activities.questionnaire;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.elbedor.R;
import com.elbedor.api.Router;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.Answers;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Questionnaire;
import com.elbedor.data.response.QuestionnaireResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.activities.gym.GymListActivity;
import com.elbedor.ui.activities.info.ImageActivity;
import com.elbedor.ui.adapters.questionnaire.QuestionnaireAddAdapter;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.ui.interfaces.QuestionnaireAddClickListener;
import com.elbedor.utilities.AppActivity;
import com.elbedor.utilities.numberpicker.NumberPicker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.makeramen.roundedimageview.RoundedImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindClick;
import io.github.sporklibrary.android.annotations.BindLayout;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@BindLayout(R.layout.activity_questionnaire_list)
public class QuestionnaireActivity extends AppActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.swiperefresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.edit)
    FloatingActionButton edit;
    @BindView(R.id.next_lay)
    CardView next_lay;
    @BindView(R.id.next)
    TextView next;
    @BindView(R.id.image_lay)
    View image_lay;
    @BindView(R.id.image)
    RoundedImageView image;
    @BindView(R.id.header)
    TextView header;

    @BindView(R.id.progressbar_lay)
    View progressbar_lay;
    @BindView(R.id.propertiesLay)
    View propertiesLay;
    @BindView(R.id.success_tv)
    View success_tv;
    @BindView(R.id.progressbar)
    ProgressBar progressbar;
    @BindView(R.id.progress)
    TextView progress;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.horizontal_picker)
    NumberPicker horizontal_picker;
    @BindView(R.id.value_layout)
    View value_layout;
    @BindView(R.id.value_et)
    EditText value_et;
    @BindView(R.id.previous_lay)
    CardView previous_lay;
    @BindView(R.id.empty_tv)
    View empty_tv;

    /**
     * Question list from the last successful fetch. It is cleared and refilled on each fetch, and
     * answers are written into its elements as the user moves through the questions.
     */
    ArrayList<Questionnaire> assessmentArrayList = new ArrayList<>();
    /**
     * Scratch list of selected option ids that next and addQuestionnaire both clear and refill.
     * Its toString, for example "[3, 7]", becomes the answer string sent for list questions.
     */
    ArrayList<Integer> assessmentIdsList = new ArrayList<>();
    QuestionnaireAddAdapter questionnaireAddAdapter;
    /**
     * Holds only the most recent request, because each fetch or send overwrites it; onDestroy
     * unsubscribes just this one.
     */
    Subscription subscription;
    /**
     * Stays 0 unless the launching intent carries a "customer_id" string extra, and it is sent
     * with every fetch, answer and upload.
     */
    int customer_id = 0;
    /**
     * Zero-based index of the question on screen; the progress label shows it plus one.
     */
    int prop_position = 0;
    /**
     * value is the pending answer string for the current question, set by the picker listener, a
     * list click or the text field in next. desc holds the free text of a list question whose
     * is_text is 1.
     */
    String value = "", desc = "";

    /**
     * Alias of assessmentArrayList.get(prop_position) set at the start of setView. next, image_lay
     * and changeImage read it, so it always refers to the last question that was rendered.
     */
    Questionnaire questionnaire;
    /**
     * Path relative to Constants.APP_BASE_IMAGE_URL; setUpImage resets it for each image question
     * and the Picasso error callback reads it later.
     */
    String image_link = "";
    File imagePath = null;
    /**
     * Created only by edit(). menuOption dismisses it, so menuOption must not be reached before
     * edit has run.
     */
    AttachBottomFragment attachFragment;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Spork fills the @BindView fields and the click bindings, so it must run before
        // initialization touches any view.
        Spork.bind(this);
        initialization();
    }

    private void initialization() {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        title.setText(getString(R.string.questionnaire));
        // The extra must be a decimal integer string, since parseInt is applied to it directly;
        // when it is absent, customer_id keeps 0.
        if (getIntent().getStringExtra("customer_id") != null) {
            customer_id = Integer.parseInt(getIntent().getStringExtra("customer_id"));
        }
        // The first fetch starts here, and a swipe later calls the same method to reload the whole
        // list.
        getQuestionnaire();
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.back_color));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getQuestionnaire();
            }
        });

        value_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The Next card turns to the active colour as soon as the field holds any text and
                // back to the muted colour when it is emptied.
                if (s.length() != 0) {
                    next_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
                } else {
                    next_lay.setCardBackgroundColor(getResources().getColor(R.color.title_text_color_offer_date));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void getQuestionnaire() {
        // The gym id is sent both in plain form and as its md5 hash, and the log shows the same
        // pair.
        Tools.log("Questionnaire ", ""
                + Tools.md5(settings.getGymSetting().getId()) + "" +
                "\ngym_id " + settings.getGymSetting().getId() +
                " - customer_id " + customer_id);
        swipeRefreshLayout.setRefreshing(true);
        // The request runs on a new thread and the callbacks run on the main thread, so they can
        // touch views directly.
        subscription = WebService.getInstance()
                .getRouter().getQuestionnaire(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(), customer_id + "", language)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionnaireResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        ErrorMessage errorMessage = Tools.errorMessage(t);
                        // A 503 clears the login and gym selection and restarts at the gym list; a
                        // 401 goes through Tools.logout; any other error is only shown as a
                        // snackbar.
                        if (errorMessage.getCode() == 503) {
                            settings.logout();
                            settings.setGymSelected(false);
                            settings.setCustomerLogin(false);
                            Intent intent = new Intent(QuestionnaireActivity.this, GymListActivity.class);
                            startActivity(intent);
                            finish();
                        } else if (errorMessage.getCode() == 401) {
                            Tools.logout(QuestionnaireActivity.this);
                        } else {
                            Tools.snack("" + errorMessage.getMessage(), QuestionnaireActivity.this);
                        }
                        // The empty view is shown after every error, including the ones that leave
                        // the screen.
                        empty_tv.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onNext(QuestionnaireResponse assessmentResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                        // prop_position is not reset here, so a refresh shows the same question
                        // index again with the fresh data.
                        assessmentArrayList.clear();
                        assessmentArrayList.addAll(assessmentResponse.getResponse());
                        Tools.log("customer_id ", "" + customer_id + " - size " + assessmentArrayList.size());
                        // An empty response leaves the empty view as it was and skips setView, so
                        // the previous question widgets stay on screen.
                        if (assessmentArrayList.size() > 0) {
                            empty_tv.setVisibility(View.GONE);
                            setView();
                        }
                    }
                });
    }

    private void setView() {

        // Caches the current question for next, image_lay and changeImage before anything else
        // reads it.
        questionnaire = assessmentArrayList.get(prop_position);

        // Next is greyed when the question has no stored answer value and active when it has one;
        // setUpImage and setUpList later set the colour again by their own rules.
        if (assessmentArrayList.get(prop_position).getAnswer() == null
                || assessmentArrayList.get(prop_position).getAnswer().getValue() == null
                || assessmentArrayList.get(prop_position).getAnswer().getValue().isEmpty()) {
            next_lay.setCardBackgroundColor(getResources().getColor(R.color.title_text_color_gray));
        } else {
            next_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
        }

        // Progress is one-based: at index 2 of 5 questions the bar gets progress 3, max 5 and the
        // label reads "3/5".
        progressbar.setProgress((prop_position + 1));
        progressbar.setMax((assessmentArrayList.size()));

        progress.setText("" + (prop_position + 1) + "/" + assessmentArrayList.size());

        // With a header, the header view shows the header and the question view shows the
        // question. In both views the ar_ text, when present, is appended after a newline.
        if (assessmentArrayList.get(prop_position).getHeader() != null
                && !assessmentArrayList.get(prop_position).getHeader().isEmpty()) {

            question.setVisibility(View.VISIBLE);

            header.setText("" + (assessmentArrayList.get(prop_position).getHeader()));
            if (assessmentArrayList.get(prop_position).getAr_header() != null
                    && !assessmentArrayList.get(prop_position).getAr_header().isEmpty()) {
                header.setText(assessmentArrayList.get(prop_position).getHeader() + "\n"
                        + assessmentArrayList.get(prop_position).getAr_header());
            }

            if (assessmentArrayList.get(prop_position).getQuestion() != null
                    && !assessmentArrayList.get(prop_position).getQuestion().isEmpty()) {
                question.setText("" + (assessmentArrayList.get(prop_position).getQuestion()));
                if (assessmentArrayList.get(prop_position).getAr_question() != null
                        && !assessmentArrayList.get(prop_position).getAr_question().isEmpty()) {
                    question.setText(assessmentArrayList.get(prop_position).getQuestion() + "\n"
                            + assessmentArrayList.get(prop_position).getAr_question());
                }
            } else {
                question.setText("");
            }
        } else {
            // Without a header the question text is shown in the header view
            if (assessmentArrayList.get(prop_position).getQuestion() != null
                    && !assessmentArrayList.get(prop_position).getQuestion().isEmpty()) {

                header.setText("" + (assessmentArrayList.get(prop_position).getQuestion()));
                if (assessmentArrayList.get(prop_position).getAr_question() != null
                        && !assessmentArrayList.get(prop_position).getAr_question().isEmpty()) {
                    header.setText(assessmentArrayList.get(prop_position).getQuestion() + "\n"
                            + assessmentArrayList.get(prop_position).getAr_question());
                }
            } else {
                header.setText("");
            }

            question.setVisibility(View.GONE);
        }

        // The text field is preloaded with the stored answer value so that a revisited text
        // question shows what was entered before.
        if (assessmentArrayList.get(prop_position).getAnswer() != null
                && assessmentArrayList.get(prop_position).getAnswer().getValue() != null
                && !assessmentArrayList.get(prop_position).getAnswer().getValue().isEmpty()
        ) {
            value_et.setText("" + assessmentArrayList.get(prop_position).getAnswer().getValue());
        } else {
            value_et.setText("");
        }
        // For questions with is_text set, the stored desc replaces the value just written, so the
        // field shows desc and not value.
        if (assessmentArrayList.get(prop_position).getIs_text() == 1) {

            value_layout.setVisibility(View.VISIBLE);

            if (assessmentArrayList.get(prop_position).getAnswer() != null
                    && assessmentArrayList.get(prop_position).getAnswer().getDesc() != null
                    && !assessmentArrayList.get(prop_position).getAnswer().getDesc().isEmpty()
            ) {
                value_et.setText("" + assessmentArrayList.get(prop_position).getAnswer().getDesc());
            } else {
                value_et.setText("");
            }
        } else {
            value_layout.setVisibility(View.GONE);
        }


        // Types 3 and 4 share the list UI and differ only in the type handed to the adapter. Any
        // other type calls no setUp method, so widget visibility stays as the previous question
        // left it.
        switch (assessmentArrayList.get(prop_position).getType()) {
            case 0:
                setUpText();
                break;
            case 1:
                setUpImage();
                break;
            case 2:
                setUpRange();
                break;
            case 3:
            case 4:
                setUpList();
                break;
        }
    }

    /**
     * Type 0: only the text field is shown.
     */
    private void setUpText() {
        value_layout.setVisibility(View.VISIBLE);
        horizontal_picker.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        image_lay.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
    }

    /**
     * Type 1 shows the image card and the edit button. value_layout keeps whatever visibility
     * setView gave it from is_text.
     */
    private void setUpImage() {
        horizontal_picker.setVisibility(View.GONE);
        recyclerview.setVisibility(View.GONE);
        image_lay.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
        // Cleared first so that a previous image question's link cannot carry over.
        image_link = "";
        // A stored answer, meaning an uploaded image path, takes priority over the question's own
        // image.
        if (assessmentArrayList.get(prop_position).getAnswer() != null
                && assessmentArrayList.get(prop_position).getAnswer().getValue() != null
                && !assessmentArrayList.get(prop_position).getAnswer().getValue().isEmpty()) {
            image_link = assessmentArrayList.get(prop_position).getAnswer().getValue();
        } else {
            if (assessmentArrayList.get(prop_position).getImage() != null
                    && !assessmentArrayList.get(prop_position).getImage().isEmpty()) {
                image_link = assessmentArrayList.get(prop_position).getImage();
            }
        }
        // Any link activates Next. Loading tries Picasso's offline cache, then the network, and
        // falls back to ic_front when both fail.
        if (!image_link.isEmpty()) {
            next_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
            // Try the cached image first, then fall back to the network
            Picasso.with(this)
                    .load(Constants.APP_BASE_IMAGE_URL + image_link)
                    .networkPolicy(NetworkPolicy.OFFLINE)
                    .into(image, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError() {
                            // image_link may have been changed by a later question by the time
                            // this callback runs, so it is checked again before the network load.
                            if (!image_link.isEmpty()) {
                                Picasso.with(QuestionnaireActivity.this)
                                        .load(Constants.APP_BASE_IMAGE_URL + image_link)
                                        .into(image, new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                                image.setImageResource(R.drawable.ic_front);
                                            }
                                        });
                            }
                        }
                    });
        } else {
            // With no image at all, the placeholder is shown and Next is given the muted colour.
            image.setImageResource(R.drawable.ic_front);
            next_lay.setCardBackgroundColor(getResources().getColor(R.color.title_text_color_offer_date));
        }
    }

    /**
     * Type 2 shows the number picker. value_layout keeps the visibility setView gave it from
     * is_text.
     */
    private void setUpRange() {
        recyclerview.setVisibility(View.GONE);
        horizontal_picker.setVisibility(View.VISIBLE);
        image_lay.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);

        // The picker bounds come straight from the question's min and max.
        horizontal_picker.setMinValue(assessmentArrayList.get(prop_position).getMin());
        horizontal_picker.setMaxValue(assessmentArrayList.get(prop_position).getMax());

        // Every picker move keeps the new number for Next to compare and send.
        horizontal_picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                value = newVal + "";
            }
        });
        // Default position is the integer midpoint: min 1 and max 10 give 11 / 2 = 5.
        int range = Integer.valueOf((assessmentArrayList.get(prop_position).getMin()
                + assessmentArrayList.get(prop_position).getMax()) / 2);
        if (assessmentArrayList.get(prop_position).getAnswer() != null
                && assessmentArrayList.get(prop_position).getAnswer().getValue() != null
                && !assessmentArrayList.get(prop_position).getAnswer().getValue().isEmpty()) {
            // A stored answer that fails to parse falls back to min, so the picker and value both
            // show min.
            int result = assessmentArrayList.get(prop_position).getMin();
            try {
                result = Integer.parseInt(assessmentArrayList.get(prop_position).getAnswer().getValue());
            } catch (NumberFormatException e) {
                System.out.println("Could not parse " + e);
            }
            horizontal_picker.setValue(result);
            value = result + "";
        } else {
            // With no stored answer, value is cleared, so next sends nothing unless the picker is
            // moved. Only this branch turns off wrapping.
            value_et.setText("");
            value = "";
            horizontal_picker.setValue(range);
            horizontal_picker.setWrapSelectorWheel(false);
        }
    }

    /**
     * Types 3 and 4 show the option list, rebuilding the layout manager and the adapter each time
     * the question is shown.
     */
    private void setUpList() {
        horizontal_picker.setVisibility(View.GONE);

        recyclerview.setVisibility(View.VISIBLE);
        image_lay.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(QuestionnaireActivity.this,
                LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        // The adapter gets the question's own option list plus the type. Its click callback writes
        // straight into that question's answer and options.
        questionnaireAddAdapter = new QuestionnaireAddAdapter(assessmentArrayList.get(prop_position).getOptions(),
                QuestionnaireActivity.this,
                assessmentArrayList.get(prop_position).getType(),
                new QuestionnaireAddClickListener() {
                    @Override
                    public void onItemClick(Questionnaire questionnaire, int position) {
                        // A click replaces the stored answer with the clicked option's id, copies
                        // its is_selected flag onto the option at that position, sets value and
                        // activates Next.
                        Answers answers = new Answers();
                        answers.setValue(questionnaire.getId() + "");
                        assessmentArrayList.get(prop_position).setAnswer(answers);
                        Tools.log("questionnaire1.getId ", "" + questionnaire.getId());
                        assessmentArrayList.get(prop_position).getOptions().get(position).setIs_selected(questionnaire.getIs_selected());
                        value = questionnaire.getId() + "";
                        next_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
                    }
                });
        recyclerview.setAdapter(questionnaireAddAdapter);

        // Next starts muted and turns active if at least one option already has is_selected equal
        // to 1.
        next_lay.setCardBackgroundColor(getResources().getColor(R.color.title_text_color_offer_date));
        for (int i = 0; i < questionnaire.getOptions().size(); i++) {
            if (questionnaire.getOptions().get(i).getIs_selected() == 1) {
                next_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
            }
        }
    }

    @BindClick(R.id.previous_lay)
    void previous() {
        // Next is hidden after the last question, so stepping back must show it again.
        next_lay.setVisibility(View.VISIBLE);
        if (prop_position > 0) {

            prop_position--;
            next.setText(getResources().getString(R.string.next));
            // Reaching the first question hides Previous. Pressing it at index 0 only hides it
            // again without redrawing.
            if (prop_position == 0) {
                previous_lay.setVisibility(View.GONE);
            }
            setView();
        } else {
            previous_lay.setVisibility(View.GONE);
        }
    }

    @BindClick(R.id.next_lay)
    void next() {
        // Only send the answer when it differs from the stored one
        boolean send = true;
        // Text question: the answer is read from the field. It is not sent when it equals a
        // non-empty stored answer, and the stored answer is replaced with one holding only the
        // value.
        if (assessmentArrayList.get(prop_position).getType() == 0) {
            value = value_et.getText().toString();
            if (assessmentArrayList.get(prop_position).getAnswer() != null
                    && assessmentArrayList.get(prop_position).getAnswer().getValue() != null
                    && !assessmentArrayList.get(prop_position).getAnswer().getValue().isEmpty()
                    && assessmentArrayList.get(prop_position).getAnswer().getValue().equals(value)
            ) {
                send = false;
            }
            Answers answers = new Answers();
            answers.setValue(value + "");
            assessmentArrayList.get(prop_position).setAnswer(answers);
        } else if (assessmentArrayList.get(prop_position).getType() == 2) {

            if (assessmentArrayList.get(prop_position).getAnswer() != null
                    && assessmentArrayList.get(prop_position).getAnswer().getValue() != null
                    && !assessmentArrayList.get(prop_position).getAnswer().getValue().isEmpty()
                    && assessmentArrayList.get(prop_position).getAnswer().getValue().equals(value)
            ) {
                send = false;
            }
            Answers answers = new Answers();
            answers.setValue(value + "");
            assessmentArrayList.get(prop_position).setAnswer(answers);
        } else if (questionnaire.getType() == 3 || questionnaire.getType() == 4) {
            assessmentIdsList.clear();
            for (int i = 0; i < questionnaire.getOptions().size(); i++) {
                if (questionnaire.getOptions().get(i).getIs_selected() == 1) {
                    assessmentIdsList.add(questionnaire.getOptions().get(i).getId());
                }
            }
            // Free text is taken only when the question has is_text set; otherwise desc is empty.
            if (questionnaire.getIs_text() == 1) {
                desc = value_et.getText().toString();
            } else {
                desc = "";
            }

            value = assessmentIdsList.toString();
            // Skipping the send needs every part to match: the stored answer's options string
            // equals value, and the question's own desc is non-empty and equals desc. A mismatch
            // in any one of these sends the answer.
            if (assessmentArrayList.get(prop_position).getAnswer() != null
                    && assessmentArrayList.get(prop_position).getAnswer().getOptions() != null
                    && !assessmentArrayList.get(prop_position).getAnswer().getOptions().isEmpty()
                    && assessmentArrayList.get(prop_position).getAnswer().getOptions().equals(value)
                    && assessmentArrayList.get(prop_position).getDesc() != null
                    && !assessmentArrayList.get(prop_position).getDesc().isEmpty()
                    && assessmentArrayList.get(prop_position).getDesc().equals(desc)
            ) {
                send = false;
            }
        }

        // Image answers are never sent here, because changeImage uploads them. For list questions,
        // "[]" counts as non-empty, so an empty selection is still sent.
        if (!value.isEmpty() && send && assessmentArrayList.get(prop_position).getType() != 1)
            addQuestionnaire(assessmentArrayList.get(prop_position));

        // Before the last question the index advances and the label becomes Submit when the new
        // question is the last one. On the last question Next hides and apply shows the success
        // view.
        if (prop_position < assessmentArrayList.size() - 1) {
            prop_position++;
            if (prop_position == (assessmentArrayList.size() - 1)) {
                next.setText(getResources().getString(R.string.submit));
            } else {
                next.setText(getResources().getString(R.string.next));
            }
            previous_lay.setVisibility(View.VISIBLE);
            setView();
        } else {
            next_lay.setVisibility(View.GONE);
            apply();
        }

    }

    /**
     * Opens the full-size viewer only for an image question that already has a stored answer;
     * otherwise the tap does nothing.
     */
    @BindClick(R.id.image_lay)
    void image_lay() {

        if (assessmentArrayList.get(prop_position).getAnswer() != null
                && assessmentArrayList.get(prop_position).getAnswer().getValue() != null
                && !assessmentArrayList.get(prop_position).getAnswer().getValue().isEmpty()) {

            Intent intent = new Intent(QuestionnaireActivity.this, ImageActivity.class);
            intent.putExtra("image", questionnaire.getAnswer().getValue());
            startActivity(intent);
        }
    }

    @BindClick(R.id.edit)
    void edit() {
        // The bottom sheet is created anew for each tap, and menuOption later dismisses that
        // instance.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getSupportFragmentManager(), attachFragment.getTag());
    }

    /**
     * Options 1 and 2 both open SelectImageActivity with "type" set to "1" or "2" and request code
     * 1, which onActivityResult handles. Any other option only dismisses the sheet.
     */
    public void menuOption(int option) {
        attachFragment.dismiss();
        if (option == 1) {
            Intent intent = new Intent(QuestionnaireActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "1");
            startActivityForResult(intent, 1);
        } else if (option == 2) {
            Intent intent = new Intent(QuestionnaireActivity.this, SelectImageActivity.class);
            intent.putExtra("type", "2");
            startActivityForResult(intent, 1);
        }
    }

    /**
     * Uploads the chosen file as a multipart "image" part along with the customer, question and
     * gym ids as text parts. The question id comes from the questionnaire field, so it belongs to
     * the question on screen when the call is made.
     */
    private void changeImage(File imagePath) {
        RequestBody photo = RequestBody.create(
                MediaType.parse("image/*"),
                imagePath
        );
        MultipartBody.Part multipart_image = MultipartBody.Part.createFormData(
                "image", imagePath.getName(), photo);
        RequestBody customerId = RequestBody.create(
                MediaType.parse("text/plain"),
                "" + customer_id);
        RequestBody question_ids = RequestBody.create(
                MediaType.parse("text/plain"),
                "" + questionnaire.getId());
        RequestBody gym_id = RequestBody.create(
                MediaType.parse("text/plain"),
                "" + settings.getGymSetting().getId());
        subscription = WebService.getInstance().getRouter()
                .editQuestionnaireImage(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gym_id, customerId, question_ids, multipart_image)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Upload errors are shown to the user. On success only the button colour
                    // changes, and the stored answer is left as it was.
                    @Override
                    public void onError(Throwable t) {
                        Tools.snack("" + Tools.errorMessage(t).getMessage(), QuestionnaireActivity.this);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        // Next is activated on success, but prop_position, image_link and the
                        // stored answer are not changed.
                        next_lay.setCardBackgroundColor(getResources().getColor(R.color.back_color));
                    }
                });
    }

    /**
     * Sends one question's answer. Two endpoints are used: one for list types and one for every
     * other type.
     */
    private void addQuestionnaire(Questionnaire questionnaire) {
        Router router = WebService.getInstance().getRouter();
        Observable<TokenResponse> observable;
        // For list types, the ids are rebuilt from the options and the desc is read from the text
        // field whether or not is_text is set. The new Answers is stored on both the list element
        // and the parameter, which are the same object when next is the caller.
        if (questionnaire.getType() == 3 || questionnaire.getType() == 4) {
            assessmentIdsList.clear();
            for (int i = 0; i < questionnaire.getOptions().size(); i++) {
                if (questionnaire.getOptions().get(i).getIs_selected() == 1) {
                    assessmentIdsList.add(questionnaire.getOptions().get(i).getId());
                }
            }
            Answers answers = new Answers();
            answers.setValue(assessmentIdsList.toString() + "");
            answers.setDesc(value_et.getText().toString() + "");
            assessmentArrayList.get(prop_position).setAnswer(answers);
            questionnaire.setAnswer(answers);
            Tools.log("addQuestionnaire list ", "" +
                    "customer_id " + customer_id +
                    " - id " + questionnaire.getId() +
                    " - value " + questionnaire.getAnswer().getValue() +
                    " - desc " + questionnaire.getAnswer().getDesc());
            observable = router.addQuestionnaireList(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(),
                    customer_id,
                    questionnaire.getId(),
                    questionnaire.getAnswer().getValue(),
                    questionnaire.getAnswer().getDesc());
        } else {
            // For other types, the call sends the Answers that next stored just before, which has
            // only its value set.
            Tools.log("addQuestionnaire ", "" +
                    "customer_id " + customer_id +
                    " - id " + questionnaire.getId() +
                    " - value " + questionnaire.getAnswer().getValue() +
                    " - desc " + questionnaire.getAnswer().getDesc());
            observable = router.addQuestionnaire(settings.getCustomerTokenBearer(),
                    Tools.md5(settings.getGymSetting().getId()),
                    settings.getGymSetting().getId(), customer_id,
                    questionnaire.getId(),
                    questionnaire.getAnswer().getValue(),
                    questionnaire.getAnswer().getDesc());
        }

        // Each call replaces the stored subscription, so only the latest request is kept. All
        // outcomes stop the refresh indicator. A failure is shown and clears the local answer so
        // it is sent again.
        subscription = observable
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable t) {
                        swipeRefreshLayout.setRefreshing(false);
                        // The answer is cleared on the question object itself, so a later visit
                        // shows it as unanswered and next sends it again.
                        questionnaire.setAnswer(null);
                        Tools.snack("" + Tools.errorMessage(t).getMessage(), QuestionnaireActivity.this);
                    }

                    @Override
                    public void onNext(TokenResponse tokenResponse) {
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });
    }

    /**
     * Hides the progress and question areas and shows the success text. No request is sent here;
     * answers were already sent one by one in next.
     */
    private void apply() {
        progressbar_lay.setVisibility(View.GONE);
        propertiesLay.setVisibility(View.GONE);
        success_tv.setVisibility(View.VISIBLE);
        image_lay.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);

        // The success sound releases its MediaPlayer when playback completes.
        MediaPlayer player = MediaPlayer.create(this, R.raw.success);
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mp.release();
            }
        });
        player.start();
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 12 with "update" equal to "true" refetches the whole questionnaire.
        if (12 == requestCode && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                getQuestionnaire();
            }
        } else if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("update") != null && data.getStringExtra("update").equals("true")) {
                imagePath = new File(data.getStringExtra("file"));

                Bitmap bitmap = new BitmapDrawable(getResources(),
                        imagePath.getAbsolutePath()).getBitmap();
                image.setImageBitmap(bitmap);
                changeImage(imagePath);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Only the last stored subscription is cancelled, because earlier ones were overwritten in
        // the field.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow behaves like Back, and Back just finishes the activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        finish();
    }


}
