/*
 * Gives typed access to the views of the activity_two_homes_online layout, so callers need no
 * repeated findViewById calls. A caller gets an instance from inflate, which builds the layout
 * from R.layout.activity_two_homes_online and can attach it to a parent, or from bind, which takes
 * a root that is already inflated. Both paths end in bind. It looks up every view by its R.id in a
 * fixed order and throws at the first required view that is absent; otherwise it passes every
 * reference to the private constructor. After that the instance does not change: each field is
 * final and set once, and getRoot returns the root the references were found under.
 */
package com.rs.simon.myfirstapplication.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.rs.simon.myfirstapplication.R;

public final class ActivityTwoHomesOnlineBinding implements ViewBinding {
    /**
     * The view handed to bind, cast to ConstraintLayout. It is private and is reached only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button arrow2;

    @NonNull
    public final Button arrow3;

    /**
     * A ConstraintLayout found under the root, separate from rootView itself. bind requires it to
     * be present.
     */
    @NonNull
    public final ConstraintLayout back;

    @NonNull
    public final Button blue1;

    @NonNull
    public final Button blue2;

    @NonNull
    public final Button blue3;

    @NonNull
    public final Button blue4;

    @NonNull
    public final Button button1;

    @NonNull
    public final Button button2;

    @NonNull
    public final Button button3;

    @NonNull
    public final Button button4;

    @NonNull
    public final Button buttonPermute;

    @NonNull
    public final Button buttonPermute2;

    /**
     * The confetti fields use LottieAnimationView from the Lottie library. bind requires all four,
     * just as it requires the plain Buttons.
     */
    @NonNull
    public final LottieAnimationView confetti1;

    @NonNull
    public final LottieAnimationView confetti2;

    @NonNull
    public final LottieAnimationView confetti3;

    @NonNull
    public final LottieAnimationView confetti4;

    @NonNull
    public final TextView diceNumberFour;

    @NonNull
    public final TextView diceNumberOne;

    @NonNull
    public final TextView diceNumberThree;

    @NonNull
    public final TextView diceNumberTwo;

    /**
     * Each index from 1 to 4 has both an ImageView field and a LottieAnimationView field named
     * diceViewNAnimated. bind requires both views of every pair.
     */
    @NonNull
    public final ImageView diceView1;

    @NonNull
    public final LottieAnimationView diceView1Animated;

    @NonNull
    public final ImageView diceView2;

    @NonNull
    public final LottieAnimationView diceView2Animated;

    @NonNull
    public final ImageView diceView3;

    @NonNull
    public final LottieAnimationView diceView3Animated;

    @NonNull
    public final ImageView diceView4;

    @NonNull
    public final LottieAnimationView diceView4Animated;

    @NonNull
    public final Button green1;

    @NonNull
    public final Button green2;

    @NonNull
    public final Button green3;

    @NonNull
    public final Button green4;

    /**
     * guideline14 and guideline14Up are required. This differs from guideline28 and guideline32 to
     * guideline35, which may be null.
     */
    @NonNull
    public final Guideline guideline14;

    @NonNull
    public final Guideline guideline14Up;

    /**
     * Nullable because bind stores whatever the lookup returned without checking it. The field is
     * null when the inflated layout has no view with this id, so callers must test it before use.
     */
    @Nullable
    public final Guideline guideline28;

    @Nullable
    public final Guideline guideline32;

    @Nullable
    public final Guideline guideline33;

    @Nullable
    public final Guideline guideline34;

    @Nullable
    public final Guideline guideline35;

    @NonNull
    public final ImageView imageViewUser1;

    @NonNull
    public final ImageView imageViewUser2;

    /**
     * The pointer fields are declared as pointer1, then pointer10 to pointer16, then pointer2 to
     * pointer9. The constructor parameters and the lookups in bind use the same order.
     */
    @NonNull
    public final Button pointer1;

    @NonNull
    public final Button pointer10;

    @NonNull
    public final Button pointer11;

    @NonNull
    public final Button pointer12;

    @NonNull
    public final Button pointer13;

    @NonNull
    public final Button pointer14;

    @NonNull
    public final Button pointer15;

    @NonNull
    public final Button pointer16;

    @NonNull
    public final Button pointer2;

    @NonNull
    public final Button pointer3;

    @NonNull
    public final Button pointer4;

    @NonNull
    public final Button pointer5;

    @NonNull
    public final Button pointer6;

    @NonNull
    public final Button pointer7;

    @NonNull
    public final Button pointer8;

    @NonNull
    public final Button pointer9;

    @NonNull
    public final Button red1;

    @NonNull
    public final Button red2;

    @NonNull
    public final Button red3;

    @NonNull
    public final Button red4;

    @NonNull
    public final Button yellow1;

    @NonNull
    public final Button yellow2;

    @NonNull
    public final Button yellow3;

    @NonNull
    public final Button yellow4;

    /**
     * Only stores the references and checks nothing, relying on bind for its null checks. Many
     * parameters share the type Button, so swapping two names here or in the call at the end of
     * bind still compiles but binds the wrong view to a field.
     */
    private ActivityTwoHomesOnlineBinding(@NonNull ConstraintLayout rootView, @NonNull Button arrow2,
            @NonNull Button arrow3, @NonNull ConstraintLayout back, @NonNull Button blue1,
            @NonNull Button blue2, @NonNull Button blue3, @NonNull Button blue4,
            @NonNull Button button1, @NonNull Button button2, @NonNull Button button3,
            @NonNull Button button4, @NonNull Button buttonPermute,
            @NonNull Button buttonPermute2, @NonNull LottieAnimationView confetti1,
            @NonNull LottieAnimationView confetti2, @NonNull LottieAnimationView confetti3,
            @NonNull LottieAnimationView confetti4, @NonNull TextView diceNumberFour,
            @NonNull TextView diceNumberOne, @NonNull TextView diceNumberThree,
            @NonNull TextView diceNumberTwo, @NonNull ImageView diceView1,
            @NonNull LottieAnimationView diceView1Animated, @NonNull ImageView diceView2,
            @NonNull LottieAnimationView diceView2Animated, @NonNull ImageView diceView3,
            @NonNull LottieAnimationView diceView3Animated, @NonNull ImageView diceView4,
            @NonNull LottieAnimationView diceView4Animated, @NonNull Button green1,
            @NonNull Button green2, @NonNull Button green3, @NonNull Button green4,
            @NonNull Guideline guideline14, @NonNull Guideline guideline14Up,
            @Nullable Guideline guideline28, @Nullable Guideline guideline32,
            @Nullable Guideline guideline33, @Nullable Guideline guideline34,
            @Nullable Guideline guideline35, @NonNull ImageView imageViewUser1,
            @NonNull ImageView imageViewUser2, @NonNull Button pointer1, @NonNull Button pointer10,
            @NonNull Button pointer11, @NonNull Button pointer12, @NonNull Button pointer13,
            @NonNull Button pointer14, @NonNull Button pointer15, @NonNull Button pointer16,
            @NonNull Button pointer2, @NonNull Button pointer3, @NonNull Button pointer4,
            @NonNull Button pointer5, @NonNull Button pointer6, @NonNull Button pointer7,
            @NonNull Button pointer8, @NonNull Button pointer9, @NonNull Button red1,
            @NonNull Button red2, @NonNull Button red3, @NonNull Button red4,
            @NonNull Button yellow1, @NonNull Button yellow2, @NonNull Button yellow3,
            @NonNull Button yellow4) {
        this.rootView = rootView;
        this.arrow2 = arrow2;
        this.arrow3 = arrow3;
        this.back = back;
        this.blue1 = blue1;
        this.blue2 = blue2;
        this.blue3 = blue3;
        this.blue4 = blue4;
        this.button1 = button1;
        this.button2 = button2;
        this.button3 = button3;
        this.button4 = button4;
        this.buttonPermute = buttonPermute;
        this.buttonPermute2 = buttonPermute2;
        this.confetti1 = confetti1;
        this.confetti2 = confetti2;
        this.confetti3 = confetti3;
        this.confetti4 = confetti4;
        this.diceNumberFour = diceNumberFour;
        this.diceNumberOne = diceNumberOne;
        this.diceNumberThree = diceNumberThree;
        this.diceNumberTwo = diceNumberTwo;
        this.diceView1 = diceView1;
        this.diceView1Animated = diceView1Animated;
        this.diceView2 = diceView2;
        this.diceView2Animated = diceView2Animated;
        this.diceView3 = diceView3;
        this.diceView3Animated = diceView3Animated;
        this.diceView4 = diceView4;
        this.diceView4Animated = diceView4Animated;
        this.green1 = green1;
        this.green2 = green2;
        this.green3 = green3;
        this.green4 = green4;
        this.guideline14 = guideline14;
        this.guideline14Up = guideline14Up;
        // This field and the four after it may receive null, matching their @Nullable parameters.
        this.guideline28 = guideline28;
        this.guideline32 = guideline32;
        this.guideline33 = guideline33;
        this.guideline34 = guideline34;
        this.guideline35 = guideline35;
        this.imageViewUser1 = imageViewUser1;
        this.imageViewUser2 = imageViewUser2;
        this.pointer1 = pointer1;
        this.pointer10 = pointer10;
        this.pointer11 = pointer11;
        this.pointer12 = pointer12;
        this.pointer13 = pointer13;
        this.pointer14 = pointer14;
        this.pointer15 = pointer15;
        this.pointer16 = pointer16;
        this.pointer2 = pointer2;
        this.pointer3 = pointer3;
        this.pointer4 = pointer4;
        this.pointer5 = pointer5;
        this.pointer6 = pointer6;
        this.pointer7 = pointer7;
        this.pointer8 = pointer8;
        this.pointer9 = pointer9;
        this.red1 = red1;
        this.red2 = red2;
        this.red3 = red3;
        this.red4 = red4;
        this.yellow1 = yellow1;
        this.yellow2 = yellow2;
        this.yellow3 = yellow3;
        this.yellow4 = yellow4;
    }

    /**
     * Returns the same root instance on every call. The return type is narrowed from View to
     * ConstraintLayout, which the cast in bind makes valid.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment. Without a parent, the inflater has nothing to
     * build layout params from, so the root element's layout_ attributes take effect only once a
     * container adds the view.
     */
    @NonNull
    public static ActivityTwoHomesOnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Callers that pass true for attachToParent must also pass a non-null parent.
     */
    @NonNull
    public static ActivityTwoHomesOnlineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false for attachment, even when attachToParent is true. If the inflater
        // attached the view itself, it would return the parent instead of the inflated root, and
        // bind would then search and cast the wrong view. The parent is still passed so the root
        // gets layout params that suit it.
        View root = inflater.inflate(R.layout.activity_two_homes_online, parent, false);
        // With attachToParent true and a null parent, the addView call below throws
        // NullPointerException before any binding is made.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment. The lookups search only under root, so attaching does
        // not change their results.
        return bind(root);
    }

    /**
     * Accepts any inflated view, but it must be the root of this layout. The cast to
     * ConstraintLayout happens only after every required lookup has succeeded. A root of another
     * class therefore fails with ClassCastException, not with the missing-view error.
     */
    @NonNull
    public static ActivityTwoHomesOnlineBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that, after a break, it still holds the id of the
        // lookup that failed.
        int id;
        // A labeled block with no loop. break missingId skips the rest of the block, including the
        // return, and resumes at the error path below it.
        missingId: {
            // id is set before each lookup, so a break always reports the view just searched for.
            // For example, if arrow2 is found and arrow3 is not, id holds R.id.arrow3 when the
            // break runs, and the message names arrow3.
            id = R.id.arrow2;
            // Returns null when no view under rootView carries this id. The generic return type is
            // inferred from the local variable, so a view of another class with this id fails with
            // ClassCastException at this assignment, not with a null.
            Button arrow2 = ViewBindings.findChildViewById(rootView, id);
            if (arrow2 == null) {
                break missingId;
            }

            id = R.id.arrow3;
            Button arrow3 = ViewBindings.findChildViewById(rootView, id);
            if (arrow3 == null) {
                break missingId;
            }

            id = R.id.back;
            ConstraintLayout back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.blue1;
            Button blue1 = ViewBindings.findChildViewById(rootView, id);
            if (blue1 == null) {
                break missingId;
            }

            id = R.id.blue2;
            Button blue2 = ViewBindings.findChildViewById(rootView, id);
            if (blue2 == null) {
                break missingId;
            }

            id = R.id.blue3;
            Button blue3 = ViewBindings.findChildViewById(rootView, id);
            if (blue3 == null) {
                break missingId;
            }

            id = R.id.blue4;
            Button blue4 = ViewBindings.findChildViewById(rootView, id);
            if (blue4 == null) {
                break missingId;
            }

            id = R.id.button1;
            Button button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }

            id = R.id.button2;
            Button button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }

            id = R.id.button3;
            Button button3 = ViewBindings.findChildViewById(rootView, id);
            if (button3 == null) {
                break missingId;
            }

            id = R.id.button4;
            Button button4 = ViewBindings.findChildViewById(rootView, id);
            if (button4 == null) {
                break missingId;
            }

            // The resource name uses an underscore, button_permute, while the field is camel case.
            // Renaming the id in the layout means changing the R.id reference here.
            id = R.id.button_permute;
            Button buttonPermute = ViewBindings.findChildViewById(rootView, id);
            if (buttonPermute == null) {
                break missingId;
            }

            id = R.id.button_permute2;
            Button buttonPermute2 = ViewBindings.findChildViewById(rootView, id);
            if (buttonPermute2 == null) {
                break missingId;
            }

            id = R.id.confetti1;
            LottieAnimationView confetti1 = ViewBindings.findChildViewById(rootView, id);
            if (confetti1 == null) {
                break missingId;
            }

            id = R.id.confetti2;
            LottieAnimationView confetti2 = ViewBindings.findChildViewById(rootView, id);
            if (confetti2 == null) {
                break missingId;
            }

            id = R.id.confetti3;
            LottieAnimationView confetti3 = ViewBindings.findChildViewById(rootView, id);
            if (confetti3 == null) {
                break missingId;
            }

            id = R.id.confetti4;
            LottieAnimationView confetti4 = ViewBindings.findChildViewById(rootView, id);
            if (confetti4 == null) {
                break missingId;
            }

            // The four number TextViews are looked up in alphabetical order of their ids (Four,
            // One, Three, Two), not numeric order. That order decides which name is reported when
            // several are absent.
            id = R.id.diceNumberFour;
            TextView diceNumberFour = ViewBindings.findChildViewById(rootView, id);
            if (diceNumberFour == null) {
                break missingId;
            }

            id = R.id.diceNumberOne;
            TextView diceNumberOne = ViewBindings.findChildViewById(rootView, id);
            if (diceNumberOne == null) {
                break missingId;
            }

            id = R.id.diceNumberThree;
            TextView diceNumberThree = ViewBindings.findChildViewById(rootView, id);
            if (diceNumberThree == null) {
                break missingId;
            }

            id = R.id.diceNumberTwo;
            TextView diceNumberTwo = ViewBindings.findChildViewById(rootView, id);
            if (diceNumberTwo == null) {
                break missingId;
            }

            id = R.id.diceView1;
            ImageView diceView1 = ViewBindings.findChildViewById(rootView, id);
            if (diceView1 == null) {
                break missingId;
            }

            id = R.id.diceView1Animated;
            LottieAnimationView diceView1Animated = ViewBindings.findChildViewById(rootView, id);
            if (diceView1Animated == null) {
                break missingId;
            }

            id = R.id.diceView2;
            ImageView diceView2 = ViewBindings.findChildViewById(rootView, id);
            if (diceView2 == null) {
                break missingId;
            }

            id = R.id.diceView2Animated;
            LottieAnimationView diceView2Animated = ViewBindings.findChildViewById(rootView, id);
            if (diceView2Animated == null) {
                break missingId;
            }

            id = R.id.diceView3;
            ImageView diceView3 = ViewBindings.findChildViewById(rootView, id);
            if (diceView3 == null) {
                break missingId;
            }

            id = R.id.diceView3Animated;
            LottieAnimationView diceView3Animated = ViewBindings.findChildViewById(rootView, id);
            if (diceView3Animated == null) {
                break missingId;
            }

            id = R.id.diceView4;
            ImageView diceView4 = ViewBindings.findChildViewById(rootView, id);
            if (diceView4 == null) {
                break missingId;
            }

            id = R.id.diceView4Animated;
            LottieAnimationView diceView4Animated = ViewBindings.findChildViewById(rootView, id);
            if (diceView4Animated == null) {
                break missingId;
            }

            id = R.id.green1;
            Button green1 = ViewBindings.findChildViewById(rootView, id);
            if (green1 == null) {
                break missingId;
            }

            id = R.id.green2;
            Button green2 = ViewBindings.findChildViewById(rootView, id);
            if (green2 == null) {
                break missingId;
            }

            id = R.id.green3;
            Button green3 = ViewBindings.findChildViewById(rootView, id);
            if (green3 == null) {
                break missingId;
            }

            id = R.id.green4;
            Button green4 = ViewBindings.findChildViewById(rootView, id);
            if (green4 == null) {
                break missingId;
            }

            id = R.id.guideline14;
            Guideline guideline14 = ViewBindings.findChildViewById(rootView, id);
            if (guideline14 == null) {
                break missingId;
            }

            // As with button_permute, the resource id guideline14_up differs in form from the
            // field guideline14Up.
            id = R.id.guideline14_up;
            Guideline guideline14Up = ViewBindings.findChildViewById(rootView, id);
            if (guideline14Up == null) {
                break missingId;
            }

            // These guidelines are optional and may be absent from the layout.
            id = R.id.guideline28;
            // With no null check, a missing guideline does not break out of the block. It also
            // never shows up in the error message: the next required lookup reassigns id before
            // any break can happen.
            Guideline guideline28 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.guideline32;
            Guideline guideline32 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.guideline33;
            Guideline guideline33 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.guideline34;
            Guideline guideline34 = ViewBindings.findChildViewById(rootView, id);

            id = R.id.guideline35;
            Guideline guideline35 = ViewBindings.findChildViewById(rootView, id);

            // Null checks resume here. The first required view that is absent after the optional
            // guidelines stops the binding.
            id = R.id.imageViewUser1;
            ImageView imageViewUser1 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewUser1 == null) {
                break missingId;
            }

            id = R.id.imageViewUser2;
            ImageView imageViewUser2 = ViewBindings.findChildViewById(rootView, id);
            if (imageViewUser2 == null) {
                break missingId;
            }

            id = R.id.pointer1;
            Button pointer1 = ViewBindings.findChildViewById(rootView, id);
            if (pointer1 == null) {
                break missingId;
            }

            // pointer10 is looked up before pointer2. If pointer2 and pointer10 are both absent,
            // the exception names pointer10, because it comes first in this order.
            id = R.id.pointer10;
            Button pointer10 = ViewBindings.findChildViewById(rootView, id);
            if (pointer10 == null) {
                break missingId;
            }

            id = R.id.pointer11;
            Button pointer11 = ViewBindings.findChildViewById(rootView, id);
            if (pointer11 == null) {
                break missingId;
            }

            id = R.id.pointer12;
            Button pointer12 = ViewBindings.findChildViewById(rootView, id);
            if (pointer12 == null) {
                break missingId;
            }

            id = R.id.pointer13;
            Button pointer13 = ViewBindings.findChildViewById(rootView, id);
            if (pointer13 == null) {
                break missingId;
            }

            id = R.id.pointer14;
            Button pointer14 = ViewBindings.findChildViewById(rootView, id);
            if (pointer14 == null) {
                break missingId;
            }

            id = R.id.pointer15;
            Button pointer15 = ViewBindings.findChildViewById(rootView, id);
            if (pointer15 == null) {
                break missingId;
            }

            id = R.id.pointer16;
            Button pointer16 = ViewBindings.findChildViewById(rootView, id);
            if (pointer16 == null) {
                break missingId;
            }

            id = R.id.pointer2;
            Button pointer2 = ViewBindings.findChildViewById(rootView, id);
            if (pointer2 == null) {
                break missingId;
            }

            id = R.id.pointer3;
            Button pointer3 = ViewBindings.findChildViewById(rootView, id);
            if (pointer3 == null) {
                break missingId;
            }

            id = R.id.pointer4;
            Button pointer4 = ViewBindings.findChildViewById(rootView, id);
            if (pointer4 == null) {
                break missingId;
            }

            id = R.id.pointer5;
            Button pointer5 = ViewBindings.findChildViewById(rootView, id);
            if (pointer5 == null) {
                break missingId;
            }

            id = R.id.pointer6;
            Button pointer6 = ViewBindings.findChildViewById(rootView, id);
            if (pointer6 == null) {
                break missingId;
            }

            id = R.id.pointer7;
            Button pointer7 = ViewBindings.findChildViewById(rootView, id);
            if (pointer7 == null) {
                break missingId;
            }

            id = R.id.pointer8;
            Button pointer8 = ViewBindings.findChildViewById(rootView, id);
            if (pointer8 == null) {
                break missingId;
            }

            id = R.id.pointer9;
            Button pointer9 = ViewBindings.findChildViewById(rootView, id);
            if (pointer9 == null) {
                break missingId;
            }

            // The color button groups red and yellow follow the pointers. Each of red1 to red4 and
            // yellow1 to yellow4 is required in the same way.
            id = R.id.red1;
            Button red1 = ViewBindings.findChildViewById(rootView, id);
            if (red1 == null) {
                break missingId;
            }

            id = R.id.red2;
            Button red2 = ViewBindings.findChildViewById(rootView, id);
            if (red2 == null) {
                break missingId;
            }

            id = R.id.red3;
            Button red3 = ViewBindings.findChildViewById(rootView, id);
            if (red3 == null) {
                break missingId;
            }

            id = R.id.red4;
            Button red4 = ViewBindings.findChildViewById(rootView, id);
            if (red4 == null) {
                break missingId;
            }

            id = R.id.yellow1;
            Button yellow1 = ViewBindings.findChildViewById(rootView, id);
            if (yellow1 == null) {
                break missingId;
            }

            id = R.id.yellow2;
            Button yellow2 = ViewBindings.findChildViewById(rootView, id);
            if (yellow2 == null) {
                break missingId;
            }

            id = R.id.yellow3;
            Button yellow3 = ViewBindings.findChildViewById(rootView, id);
            if (yellow3 == null) {
                break missingId;
            }

            // Last required lookup. Once past it, every @NonNull reference passed to the
            // constructor is known to be non-null.
            id = R.id.yellow4;
            Button yellow4 = ViewBindings.findChildViewById(rootView, id);
            if (yellow4 == null) {
                break missingId;
            }

            // Reached only when no break fired. The argument order must match the constructor
            // parameters one for one; the compiler cannot catch a swap between two Button
            // arguments.
            return new ActivityTwoHomesOnlineBinding((ConstraintLayout) rootView, arrow2, arrow3,
                    back, blue1, blue2, blue3, blue4, button1, button2, button3, button4,
                    buttonPermute, buttonPermute2, confetti1, confetti2, confetti3, confetti4,
                    diceNumberFour, diceNumberOne, diceNumberThree, diceNumberTwo, diceView1,
                    diceView1Animated, diceView2, diceView2Animated, diceView3, diceView3Animated,
                    diceView4, diceView4Animated, green1, green2, green3, green4, guideline14,
                    guideline14Up, guideline28, guideline32, guideline33, guideline34, guideline35,
                    imageViewUser1, imageViewUser2, pointer1, pointer10, pointer11, pointer12,
                    pointer13, pointer14, pointer15, pointer16, pointer2, pointer3, pointer4,
                    pointer5, pointer6, pointer7, pointer8, pointer9, red1, red2, red3, red4,
                    yellow1, yellow2, yellow3, yellow4);
        }
        // Reached only through a break, with id holding the failed lookup. getResourceName returns
        // the full package:type/entry form, for example com.rs.simon.myfirstapplication:id/arrow3.
        // It throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws an unchecked NullPointerException, so callers need no try block. No binding is
        // ever returned with a required reference left null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
