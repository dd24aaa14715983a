// Stand-in for ShowMoreText (com.github.mahimrocky:ShowMoreText), which no registry serves: a TextView that cuts
// its text to a number of lines with a clickable "more" / "less" toggle.
package com.skyhope.showmoretextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Shows the text cut to {@link #setShowingLine(int)} lines followed by the "more" text; clicking it shows the
 * whole text followed by the "less" text, which cuts it again. The cut is made once the view has a width.
 */
public class ShowMoreTextView extends AppCompatTextView {

    private int showingLine = 1;
    private String showMoreText = "Show more";
    private String showLessText = "Show less";
    private int showMoreColor = Color.BLUE;
    private int showLessColor = Color.BLUE;
    private CharSequence fullText;
    private boolean expanded;
    private boolean rendering;
    private boolean pending;
    private int renderedWidth;

    public ShowMoreTextView(Context context) {
        super(context);
    }

    public ShowMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setShowingLine(int showingLine) {
        this.showingLine = Math.max(1, showingLine);
    }

    public void addShowMoreText(String text) {
        showMoreText = text;
    }

    public void addShowLessText(String text) {
        showLessText = text;
    }

    public void setShowMoreColor(int color) {
        showMoreColor = color;
    }

    public void setShowLessTextColor(int color) {
        showLessColor = color;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        if (!rendering) {
            fullText = text == null ? "" : text;
            expanded = false;
            pending = true;
        }
        super.setText(text, type);
        if (!rendering) {
            requestLayout();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (pending || right - left != renderedWidth) {
            pending = false;
            renderedWidth = right - left;
            post(new Runnable() {
                @Override
                public void run() {
                    render();
                }
            });
        }
    }

    @SuppressWarnings("deprecation")
    private void render() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (fullText == null || width <= 0) {
            return;
        }
        Layout layout = new StaticLayout(fullText, getPaint(), width, Layout.Alignment.ALIGN_NORMAL,
                getLineSpacingMultiplier(), getLineSpacingExtra(), getIncludeFontPadding());
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (layout.getLineCount() <= showingLine) {
            text.append(fullText);
        } else if (expanded) {
            text.append(fullText).append(' ');
            appendToggle(text, showLessText, showLessColor);
        } else {
            int start = layout.getLineStart(showingLine - 1);
            int end = Math.max(start, layout.getLineEnd(showingLine - 1) - showMoreText.length() - 4);
            text.append(fullText.subSequence(0, end).toString().trim()).append("... ");
            appendToggle(text, showMoreText, showMoreColor);
        }
        rendering = true;
        setText(text, BufferType.SPANNABLE);
        rendering = false;
        setMovementMethod(layout.getLineCount() > showingLine ? LinkMovementMethod.getInstance() : null);
    }

    private void appendToggle(SpannableStringBuilder text, String label, final int color) {
        int start = text.length();
        text.append(label);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                expanded = !expanded;
                render();
            }

            @Override
            public void updateDrawState(TextPaint paint) {
                paint.setColor(color);
                paint.setUnderlineText(false);
            }
        }, start, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
