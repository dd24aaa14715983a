/*
 * Shows a list of stories in a full-screen dialog by pairing a ViewPager of story pages with a
 * StoriesProgressView whose timers decide when to move on. The Builder packs the list, duration,
 * clamped start index and direction into the fragment arguments, and sets the two callbacks
 * straight on the fragment; onCreate reads the arguments back but prefers a saved index. The field
 * current is shared by both paths: the progress view's onNext and onPrev move the pager through
 * showCurrent, while a swipe reaches onPageSelected, which restarts the progress view at that
 * page. Either path then reports to the OnStoryChangedCallback. Taps and holds on a page become
 * skip, reverse, pause and resume calls on the progress view, and the end of the last story, a
 * pull-down or the close button dismisses the dialog.
 */
package com.elbedor.utilities.storyview;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.elbedor.R;
import com.elbedor.utilities.storyview.callback.OnStoryChangedCallback;
import com.elbedor.utilities.storyview.callback.StoryClickListeners;
import com.elbedor.utilities.storyview.model.MyStory;
import com.elbedor.utilities.storyview.progress.StoriesProgressView;
import com.elbedor.utilities.storyview.utils.PullDismissLayout;
import com.elbedor.utilities.storyview.utils.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Full-screen story viewer (layouts partial_story and partial_story_item): shows each story's
 * image with its author, age and description, one progress bar per story; a story runs for the
 * story duration, a tap on the start third goes back, elsewhere forward, holding pauses, pulling
 * down or the button closes. Shown through its Builder.
 */
public class StoryView extends DialogFragment implements StoriesProgressView.StoriesListener {

    /**
     * Bundle keys; CURRENT is used both for the Builder's start index in the arguments and for the
     * shown index in the saved state.
     */
    private static final String STORIES = "stories";
    private static final String DURATION = "duration";
    private static final String CURRENT = "current";
    private static final String RTL = "rtl";

    /**
     * Replaced in onCreate by the list from the arguments; its size gives both the page count and
     * the number of progress bars.
     */
    private ArrayList<MyStory> stories = new ArrayList<>();
    private long storyDuration;
    /**
     * Index of the shown story, written by showCurrent, onPageSelected and onCreate, and saved in
     * onSaveInstanceState.
     */
    private int current;
    private boolean rtl;
    private StoryClickListeners storyClickListeners;
    private OnStoryChangedCallback onStoryChangedCallback;
    private ViewPager storiesViewPager;
    private StoriesProgressView storiesProgressView;

    /**
     * Collects the stories and settings, then shows the viewer.
     */
    public static class Builder {

        private final FragmentManager fragmentManager;
        private ArrayList<MyStory> storiesList = new ArrayList<>();
        /**
         * Used in milliseconds as each bar's animator duration when setStoryDuration is not
         * called.
         */
        private long storyDuration = 2000;
        private int startingIndex;
        private boolean rtl;
        private StoryClickListeners storyClickListeners;
        private OnStoryChangedCallback onStoryChangedCallback;
        /**
         * Made by build and reused by show, so setters called after build have no effect until
         * build runs again and makes a new StoryView.
         */
        private StoryView storyView;

        public Builder(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
        }

        public Builder setStoriesList(ArrayList<MyStory> storiesList) {
            this.storiesList = storiesList;
            return this;
        }

        public Builder setStoryDuration(long storyDuration) {
            this.storyDuration = storyDuration;
            return this;
        }

        public Builder setStartingIndex(int startingIndex) {
            this.startingIndex = startingIndex;
            return this;
        }

        public Builder setRtl(boolean rtl) {
            this.rtl = rtl;
            return this;
        }

        public Builder setStoryClickListeners(StoryClickListeners storyClickListeners) {
            this.storyClickListeners = storyClickListeners;
            return this;
        }

        public Builder setOnStoryChangedCallback(OnStoryChangedCallback onStoryChangedCallback) {
            this.onStoryChangedCallback = onStoryChangedCallback;
            return this;
        }

        public Builder build() {
            storyView = new StoryView();
            Bundle args = new Bundle();
            args.putSerializable(STORIES, storiesList);
            args.putLong(DURATION, storyDuration);
            // Clamps the start index into the list: with 5 stories, 9 becomes 4 and -2 becomes 0;
            // with an empty list, size - 1 is -1 and the result is 0.
            args.putInt(CURRENT, Math.max(0, Math.min(startingIndex, storiesList.size() - 1)));
            args.putBoolean(RTL, rtl);
            storyView.setArguments(args);
            // The callbacks are not part of the arguments and reach the fragment only through
            // these fields.
            storyView.storyClickListeners = storyClickListeners;
            storyView.onStoryChangedCallback = onStoryChangedCallback;
            return this;
        }

        /**
         * Shows the viewer; with no stories there is nothing to show.
         */
        public void show() {
            // Returns before anything is built, so a null or empty list never creates or shows a
            // fragment.
            if (storiesList == null || storiesList.isEmpty()) {
                return;
            }
            if (storyView == null) {
                build();
            }
            storyView.show(fragmentManager, "StoryView");
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default dialog theme; only the title is dropped.
        setStyle(STYLE_NO_TITLE, 0);
        Bundle args = requireArguments();
        stories = (ArrayList<MyStory>) args.getSerializable(STORIES);
        storyDuration = args.getLong(DURATION);
        rtl = args.getBoolean(RTL);
        // A saved index from onSaveInstanceState wins over the Builder's start index, so a rebuilt
        // viewer reopens on the story it last showed.
        current = savedInstanceState != null ? savedInstanceState.getInt(CURRENT) : args.getInt(CURRENT);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Makes the dialog fill the screen on black without the status bar; this is skipped when
        // there is no dialog or window.
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.partial_story, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Child views inherit this direction, so the progress bars fill from the right in RTL; the
        // tap sides are checked against rtl separately.
        view.setLayoutDirection(rtl ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR);
        ((PullDismissLayout) view).setListener(new PullDismissLayout.Listener() {
            @Override
            public void onDismissed() {
                // Every close uses dismissAllowingStateLoss, which does not throw when the state
                // has already been saved.
                dismissAllowingStateLoss();
            }
        });
        view.findViewById(R.id.imageButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        storiesProgressView = view.findViewById(R.id.storiesProgressView);
        // The bars must exist before startStories, which ignores any index outside them.
        storiesProgressView.setStoriesCount(stories.size());
        storiesProgressView.setStoryDuration(storyDuration);
        storiesProgressView.setStoriesListener(this);
        storiesViewPager = view.findViewById(R.id.storiesViewPager);
        storiesViewPager.setAdapter(new StoriesAdapter());
        // The page listener is added only after this jump, so the jump itself starts no progress;
        // the explicit startStories below does that.
        storiesViewPager.setCurrentItem(current, false);
        storiesViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // showCurrent sets current before it moves the pager, so its page changes are
                // skipped here; only swipes restart the progress view, which marks the earlier
                // bars as seen.
                if (position != current) {
                    current = position;
                    storiesProgressView.startStories(position);
                    storyChanged();
                }
            }
        });
        // Runs the first story's bar and reports the start story once.
        storiesProgressView.startStories(current);
        storyChanged();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(CURRENT, current);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Null until onViewCreated has run.
        if (storiesProgressView != null) {
            // Stops the running bar's animator so a story's time does not pass while the viewer is
            // paused.
            storiesProgressView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (storiesProgressView != null) {
            storiesProgressView.resume();
        }
    }

    @Override
    public void onDestroyView() {
        // Cancels every bar's animator, so no animator can end afterwards and call onNext or
        // onComplete on a view that is gone.
        if (storiesProgressView != null) {
            storiesProgressView.destroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onNext() {
        // The progress view has already started its next bar; this moves the pager to match. For
        // example, when story 2 ends, bar 3 starts and current becomes 3.
        showCurrent(current + 1);
    }

    @Override
    public void onPrev() {
        showCurrent(current - 1);
    }

    @Override
    public void onComplete() {
        // Reached when the last story ends or is skipped past.
        dismissAllowingStateLoss();
    }

    /**
     * Sets current before setCurrentItem, so onPageSelected sees the same index and does not
     * restart the progress bars a second time.
     */
    private void showCurrent(int position) {
        current = position;
        storiesViewPager.setCurrentItem(position, true);
        storyChanged();
    }

    private void storyChanged() {
        if (onStoryChangedCallback != null) {
            onStoryChangedCallback.storyChanged(current);
        }
    }

    private void load(String url, ImageView imageView) {
        if (url != null && !url.isEmpty()) {
            // A null or empty URL leaves the ImageView as it was inflated.
            Picasso.with(imageView.getContext()).load(url).into(imageView);
        }
    }

    /**
     * One page per story (partial_story_item).
     */
    private class StoriesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return stories.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page object returned by instantiateItem is the page view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // position is final so that this page's click listeners report its own index.
            MyStory story = stories.get(position);
            View page = LayoutInflater.from(container.getContext()).inflate(R.layout.partial_story_item, container, false);
            load(story.getImageUrl(), (ImageView) page.findViewById(R.id.mImageView));
            load(story.getUserImageUrl(), (ImageView) page.findViewById(R.id.customer_image));
            ((TextView) page.findViewById(R.id.customer_name)).setText(story.getName());
            ((TextView) page.findViewById(R.id.created_at)).setText(story.getDate() != null
                    ? Utils.getDurationBetweenDates(Utils.getCurrentZoneStory(), story.getDate()) : "");
            // Hidden when the description is null or contains only whitespace.
            TextView description = page.findViewById(R.id.descriptionTextView);
            description.setText(story.getDescription());
            description.setVisibility(story.getDescription() == null || story.getDescription().trim().isEmpty() ? View.GONE : View.VISIBLE);
            description.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storyClickListeners != null) {
                        storyClickListeners.onDescriptionClickListener(position);
                    }
                }
            });
            // One listener is shared by the author's picture card and name.
            View.OnClickListener titleClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (storyClickListeners != null) {
                        storyClickListeners.onTitleIconClickListener(position);
                    }
                }
            };
            page.findViewById(R.id.customer_image_card).setOnClickListener(titleClickListener);
            page.findViewById(R.id.customer_name).setOnClickListener(titleClickListener);
            // Every action returns true, so the page keeps the whole gesture unless a parent
            // intercepts it.
            page.setOnTouchListener(new View.OnTouchListener() {
                private long downTime;

                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // DOWN pauses the running bar. UP resumes it and, if the press was shorter
                    // than the long-press timeout, counts as a tap. A longer hold only resumes.
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN:
                            downTime = SystemClock.elapsedRealtime();
                            storiesProgressView.pause();
                            return true;
                        case MotionEvent.ACTION_UP:
                            storiesProgressView.resume();
                            if (SystemClock.elapsedRealtime() - downTime < ViewConfiguration.getLongPressTimeout()) {
                                // The start third is the left third in LTR and the right third in
                                // RTL. With width 900, LTR x = 250 is below 300 and goes back; RTL
                                // x = 650 is above 600 and also goes back.
                                boolean startSide = rtl ? event.getX() > v.getWidth() * 2f / 3f : event.getX() < v.getWidth() / 3f;
                                if (startSide) {
                                    storiesProgressView.reverse();
                                } else {
                                    storiesProgressView.skip();
                                }
                            }
                            return true;
                        // A cancelled gesture, such as one a parent takes over for a swipe or
                        // pull, only resumes the bar.
                        case MotionEvent.ACTION_CANCEL:
                            storiesProgressView.resume();
                            return true;
                        default:
                            return true;
                    }
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
