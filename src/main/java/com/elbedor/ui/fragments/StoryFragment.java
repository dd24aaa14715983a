/*
 * Shows a horizontal strip of user stories loaded page by page from the web service, and lets a
 * logged-in customer post a new story. getStories fills the shared storyArrayList, using page,
 * more and reload to choose between replacing and appending and between building and refreshing
 * the adapter. When a customer is logged in, an "add story" entry is put at index 0. Tapping that
 * entry starts the posting chain: add opens the attach sheet, menuOption(int) opens
 * SelectImageActivity, onActivityResult opens MenuStoryFragment with the picked file, and
 * menuOption(String) uploads it. A successful upload reloads from page 1. Tapping any other entry
 * opens StoryView through showStories.
 */
package com.elbedor.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elbedor.R;
import com.elbedor.api.service.WebService;
import com.elbedor.app.Constants;
import com.elbedor.data.model.ErrorMessage;
import com.elbedor.data.model.Story;
import com.elbedor.data.response.StoryResponse;
import com.elbedor.data.response.TokenResponse;
import com.elbedor.tools.LocaleHelper;
import com.elbedor.tools.Settings;
import com.elbedor.tools.Tools;
import com.elbedor.ui.activities.SelectImageActivity;
import com.elbedor.ui.adapters.story.StoryAdapter;
import com.elbedor.ui.fragments.bottomsheet.AttachBottomFragment;
import com.elbedor.ui.fragments.bottomsheet.MenuStoryFragment;
import com.elbedor.ui.interfaces.StoryClickListener;
import com.elbedor.utilities.PermissionUtils;
import com.elbedor.utilities.storyview.StoryView;
import com.elbedor.utilities.storyview.callback.OnStoryChangedCallback;
import com.elbedor.utilities.storyview.callback.StoryClickListeners;
import com.elbedor.utilities.storyview.model.MyStory;

import io.github.sporklibrary.Spork;
import io.github.sporklibrary.android.annotations.BindView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * story page home
 */

public class StoryFragment extends Fragment {

    /**
     * Bound by Spork in onViewCreated, so it is null before that call.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Holds the story most recently tapped in the strip.
     */
    Story story;

    StoryAdapter storyAdapter;
    /**
     * The adapter keeps this same list, so in-place changes show up once the adapter is notified
     * or lays out again.
     */
    ArrayList<Story> storyArrayList = new ArrayList<>();
    /**
     * page is the next page to request and goes up by one on each response. more means the last
     * response was a full page, so the next response appends. reload is true until the first
     * response has built the adapter.
     */
    int page = 1;
    boolean more = false , reload = true;
    /**
     * true when the "add story" entry has been inserted at index 0.
     */
    boolean addEntry = false;
    /**
     * Set by add(). menuOption(int) dismisses it, so add() must have run first.
     */
    AttachBottomFragment attachFragment;
    /**
     * Set in onActivityResult and read by uploadImage. note holds the caption sent with the
     * upload.
     */
    File imagePath = null;
    String note = "";
    MenuStoryFragment menuStoryFragment;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Spork.bind(this);
        initialization();

    }

    Settings settings;
    Subscription subscription;
    private void initialization()
    {
        // getActivity() is needed below, so the method does nothing while the fragment is
        // detached.
        if (!isAdded())return;
        settings = new Settings(getActivity());
        LocaleHelper.setLocale(getActivity(), settings.getLanguage());

        if (settings.getLanguage().equals("en")){
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }else{
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        // Loads the first page. settings must already be set, because getStories reads the token
        // and gym id from it.
        getStories();
    }

    View view;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_story, container, false);
        return view;
    }
    private void getStories()
    {


        // Each request overwrites this field, and onDestroy unsubscribes whichever request is
        // stored here. The arguments are the customer bearer token, an md5 of the gym id, the gym
        // id itself, the device id from Tools.getID and the page number.
        this.subscription = WebService.getInstance()
                .getRouter()
                .getStories(settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        settings.getGymSetting().getId(),
                        Tools.getID(getActivity()),
                        page)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<StoryResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(StoryResponse storyResponse) {


                        // When the previous response was not a full page, this response replaces
                        // the list instead of extending it.
                        if (!more)
                            storyArrayList.clear();

                        // page advances even when the response carries no data.
                        page++;

                        if (storyResponse.getResponse() != null && storyResponse.getResponse().getData() != null)
                            storyArrayList.addAll(storyResponse.getResponse().getData());


                        // A page counts as full at 25 or more items. Example: 25 items set more to
                        // true, so the next response appends. 10 items set it to false, so the
                        // next response clears the list first.
                        more = storyResponse.getResponse() != null &&
                                storyResponse.getResponse().getData() != null &&
                                storyResponse.getResponse().getData().size()>=25;

                        // The first response builds the adapter, and later responses only notify
                        // it, because it already holds storyArrayList.
                        if (reload)
                            setUp();
                        else
                            storyAdapter.notifyDataSetChanged();

                        // The add entry requires both a logged-in flag and stored customer info.
                        addEntry = settings.isCustomerLogin() &&
                                settings.getCustomerInfo(getActivity()) != null;
                        if (addEntry)
                        {
                            // A Story with id 0 is built from the customer's image and name and
                            // put in front of the server stories.
                            storyArrayList.add(0,new Story(0,
                                    settings.getCustomerInfo(getActivity()).getImage(),
                                    settings.getCustomerInfo(getActivity()).getName()));
                        }

                        reload = false ;
                        // The strip is hidden when neither stories nor the add entry exist.
                        if (storyArrayList.size()>0)
                            recyclerview.setVisibility(View.VISIBLE);
                        else
                            recyclerview.setVisibility(View.GONE);


                    }
                });

    }

    private void setUp()
    {
        // Horizontal and not reversed, so index 0 (the add entry when present) sits at the
        // layout's start.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),RecyclerView.HORIZONTAL,false);
        recyclerview.setLayoutManager(linearLayoutManager);
        storyAdapter = new StoryAdapter(storyArrayList, getActivity(), new StoryClickListener() {
            @Override
            public void onItemClick(Story obj, int position) {

                // Position 0 opens the attach sheet when the add-story entry is present; any other
                // entry is marked seen and opens the viewer at that entry.
                if (addEntry && position == 0) {
                    add();
                }else{
                    story = obj;
                    // Sets is_seen on the entry in the shared list, which the adapter shows on its
                    // next bind.
                    storyArrayList.get(position).setIs_seen(1);
                    showStories(position);
                }

            }
        });

        recyclerview.setAdapter(storyAdapter);

    }

    public void showStories(int i)
    {
        // When the add-story entry is present, the viewer list omits it, so adapter position 3
        // becomes starting index 2.
        int position = addEntry ? i-1 : i;
        int myStartingIndex = position;
        // The viewer needs MyStory objects, so each Story is converted here. The loop works on a
        // copy so that removing the add entry does not change the adapter's list.
        ArrayList<MyStory> myStories = new ArrayList<>();
        ArrayList<Story> stories = new ArrayList<>();
        stories.addAll(storyArrayList);
        // the first item is the "add story" entry
        if (addEntry)
            stories.remove(0);

        // TimeZone.setDefault changes the process-wide default, so all later date handling in the
        // app also uses Africa/Cairo, not only this parse.
        TimeZone timeZone = TimeZone.getTimeZone("Africa/Cairo");
        TimeZone.setDefault(timeZone);
        // Tools.convertDateStory must return text in exactly this pattern. Locale.US keeps the
        // digits ASCII whatever the device locale.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss", Locale.US);
        for (int c=0;c < stories.size() ; c++){

            // An entry whose date does not parse is logged and left out, so later entries in
            // myStories move down by one.
            try {
                myStories.add(new MyStory(
                        stories.get(c).getId(),
                        stories.get(c).getUser_id(),
                        stories.get(c).getName(),
                        Constants.APP_BASE_IMAGE_URL + stories.get(c).getUser_image(),
                        Constants.APP_BASE_IMAGE_URL + stories.get(c).getImage(),
                        simpleDateFormat.parse(Tools.convertDateStory(stories.get(c).getCreated_at())),
                        stories.get(c).getDesc() + ""
                ));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        }

        StoryView.Builder builder = new StoryView.Builder(getActivity().getSupportFragmentManager())
                .setStoriesList(myStories)
                .setStoryDuration(5000)
                .setStartingIndex(myStartingIndex)
                .setRtl(false)
                .setStoryClickListeners(new StoryClickListeners() {
                    @Override
                    public void onDescriptionClickListener(int position) {
                        // position indexes myStories, the converted list without the add entry.
                        Toast.makeText(getActivity(), "Clicked: " +
                                myStories
                                .get(position).getDescription(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onTitleIconClickListener(int position) {

                    }

                })
                .setOnStoryChangedCallback(new OnStoryChangedCallback() {
                    @Override
                    public void storyChanged(int position) {
                    }

                })
                .build();
        builder.show();

    }

    /**
     * add story for owner
     */
    private void add()
    {

        // A new sheet is created on each tap and kept so menuOption(int) can dismiss it.
        attachFragment = new AttachBottomFragment();
        attachFragment.show(getActivity().getSupportFragmentManager(),attachFragment.getTag());

    }
    /**
     * Options 1 and 2 both open SelectImageActivity, with "type" set to "1" or "2". Any other
     * value only dismisses the attach sheet.
     */
    public void menuOption(int options)
    {
        attachFragment.dismiss();

        if (options == 1)
        {
            Intent intent = new Intent(getActivity(), SelectImageActivity.class);
            intent.putExtra("type","1");
            // Request code 1 is the code that onActivityResult checks.
            startActivityForResult(intent,1);
        }
        else if (options == 2){
            Intent intent = new Intent(getActivity(), SelectImageActivity.class);
            intent.putExtra("type","2");
            startActivityForResult(intent,1);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Whatever requestCode arrived, the attach sheet reopens once image permissions are
        // granted.
        if (PermissionUtils.areImagePermissionsGranted(getActivity()))
        {
            add();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Needs request code 1, RESULT_OK and an "update" extra equal to "true". Any other result
        // does nothing.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK && data.getStringExtra("update")!=null &&
                data.getStringExtra("update").equals("true"))
        {
            // The "file" extra is the path of the chosen image, kept for uploadImage.
            imagePath = new File(data.getStringExtra("file"));
            // The chosen file's path is passed to MenuStoryFragment under "image_url"; the sheet
            // decodes it, so its saved arguments hold no bitmap.
            menuStoryFragment = new MenuStoryFragment();
            Bundle bundle = new Bundle();
            bundle.putString("image_url",imagePath.getAbsolutePath());
            menuStoryFragment.setArguments(bundle);
            menuStoryFragment.show(getActivity().getSupportFragmentManager(),menuStoryFragment.getTag());
        }
    }

    /**
     * Takes the caption from the story sheet, replaces null with an empty string, and uploads
     * imagePath with it.
     */
    public void menuOption(String message)
    {
        note = message;
        if (note == null)
            note = "";
        uploadImage();
    }

    private void uploadImage()
    {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/*"),imagePath);
        MultipartBody.Part fileToUpload = MultipartBody.Part.createFormData("photo",imagePath.getName(),requestBody);

        RequestBody gym_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getGymSetting().getId());
        // Calls getCustomerInfo on the result without a null check, so customer info must be
        // present, as it is when the add entry is shown.
        RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), "" + settings.getCustomerInfo(getActivity()).getId());
        RequestBody desc = RequestBody.create(MediaType.parse("text/plain"), "" + note);

        Tools.log("image user_id ",settings.getCustomerInfo(getActivity()).getId() + " - gym_id "
        + settings.getGymSetting().getId() + " - note " + note);

        this.subscription = WebService.getInstance()
                .getRouter()
                .addStory(
                        settings.getCustomerTokenBearer(),
                        Tools.md5(settings.getGymSetting().getId()),
                        gym_id,user_id,desc,fileToUpload)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<TokenResponse>() {
                    @Override
                    public void onCompleted() {

                    }


                    @Override
                    public void onError(Throwable e) {
                        // Tools.errorMessage turns the throwable into a message, and a snackbar
                        // appears only when that message is not null.
                        ErrorMessage errorMessage = Tools.errorMessage(e);
                        if (errorMessage.getMessage() != null)
                            Tools.snack(errorMessage.getMessage(),getActivity());
                    }

                    @Override
                    public void onNext(final TokenResponse response) {

                        // A true status means the upload succeeded. Setting page to 1 and more to
                        // false makes getStories clear the list and reload from the first page, so
                        // the new story appears.
                        if (response.getError().isStatus())
                        {
                            Tools.snack(getResources().getString(R.string.galleryAdded),getActivity());
                            page = 1 ;
                            more = false ;
                            getStories();
                        }else{
                            Tools.snack(response.getError().getDesc(),getActivity());
                        }

                    }
                });

    }

    @Override
    public void onDestroy() {
        // Cancels the stored request so its callbacks do not run against a destroyed fragment.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        super.onDestroy();
    }

}
