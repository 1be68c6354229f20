/*
 * Builds and shows a custom Toast whose look comes from a style resource. show() inflates
 * toast_layout and reads the style's attributes by index. It then styles the container background,
 * the message text, the font and the icons, and hands the container to a new Toast. This
 * LinearLayout supplies the context, resources and inflate helper, while the Toast displays the
 * inflated container rather than this view. With styleRes 0 no attributes are read, so the
 * layout's own look and the constructor's duration apply.
 */
package app.util2;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.DrawableIds;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import in.pribetra.paheligame.R;

public class ToastView extends LinearLayout {

   public String message;
    public int duration;
    public int styleRes;
    public boolean bold;
    public boolean fullOpacity;

    public int backgroundColor;
    public int cornerRadius;
    public int textColor;
    public int strokeColor;
    public int strokeWidth;
    public float textSize;
    public boolean hasCustomTextSize=false;
    public int startIconRes;
    public int endIconRes;
    public int fontRes;
    public int gravity;

    public TypedArray styleAttributes;
    public LinearLayout container;
    public TextView messageView;
    public Toast toast;

    public  ToastView(Context context,String message, int duration, int styleRes) {
        super(context);
        this.message=message;
        this.duration=duration;
        this.styleRes=styleRes;
    }

    public void show(){
        // A null root leaves the inflated view detached, so getRootView returns the layout root
        // itself. That root must be a LinearLayout for the cast.
        View view= inflate(getContext(), R.layout.toast_layout,null);
        container= (LinearLayout) view.getRootView();

        messageView=view.findViewById(R.id.textview);

        if(styleRes>0){
            // Each numeric index in the get calls below is a position in DrawableIds.FRAME_IDS, so
            // reordering that array changes which attribute each call reads.
            styleAttributes=getContext().obtainStyledAttributes(styleRes,DrawableIds.FRAME_IDS);
        }

        /*read avaiable attributes or use default*/

        if(styleRes!=0) {


            int defaultBackgroundColor = ContextCompat.getColor(getContext(), R.color.default_background_color);
            int defaultCornerRadius = (int) getResources().getDimension(R.dimen.default_corner_radius);

            fullOpacity=styleAttributes.getBoolean(7,false);
            backgroundColor = styleAttributes.getColor(0, defaultBackgroundColor);
            cornerRadius = (int) styleAttributes.getDimension(6, defaultCornerRadius);
            // A style replaces the constructor's duration. When the style leaves it unset, it
            // becomes 0, which the toast treats as short.
            duration=styleAttributes.getInt(5, 0);
            gravity=styleAttributes.getInt(2, Gravity.BOTTOM);

            // The style's enum values 1 and 2 map to CENTER and TOP, and any other value,
            // including the BOTTOM default, is kept as it is.
            if(gravity==1){
                gravity= Gravity.CENTER;
            }else if(gravity==2){
                gravity= Gravity.TOP;
            }

            // A stroke needs both a colour and a width. Otherwise strokeWidth stays 0 and no
            // border is drawn.
            if (styleAttributes.hasValue(8)&&styleAttributes.hasValue(9)){
                strokeWidth=(int)styleAttributes.getDimension(9,0);
                strokeColor=styleAttributes.getColor(8,0);
            }
        }

        // mutate() keeps these changes off other views that share the layout's background. The
        // background must be a GradientDrawable.
        GradientDrawable background = (GradientDrawable)container.getBackground().mutate();

        background.setAlpha(getResources().getInteger(R.integer.defaultBackgroundAlpha));

        if(strokeWidth > 0){
            background.setStroke(strokeWidth, strokeColor);
        }

        // Without a style, cornerRadius is 0, so this branch still runs and gives square corners.
        if(cornerRadius > -1){
            background.setCornerRadius(cornerRadius);
        }

        // A colour of 0, which is transparent black, counts as unset and keeps the layout's
        // colour.
        if(backgroundColor != 0){
            background.setColor(backgroundColor);
        }

        // Full opacity replaces the default alpha set above.
        if(fullOpacity){
            background.setAlpha(getResources().getInteger(R.integer.fullBackgroundAlpha));
        }

        container.setBackground(background);


        if(styleRes!=0){
            // Falls back to the view's current colour, so an unset style value leaves the text as
            // it is.
            textColor=styleAttributes.getColor(11,messageView.getCurrentTextColor());
            bold=styleAttributes.getBoolean(10,false);
            // getDimension already returns pixels, so any positive size is applied in the PX unit.
            textSize=styleAttributes.getDimension(12,0);
            fontRes=styleAttributes.getResourceId(1,0);
            hasCustomTextSize= textSize > 0;
        }


        messageView.setText(message);

        if(textColor!=0){
            messageView.setTextColor(textColor);
        }

        if (textSize>0){
            messageView.setTextSize(hasCustomTextSize?TypedValue.COMPLEX_UNIT_PX:TypedValue.COMPLEX_UNIT_SP,textSize);
        }

        // A custom font carries the bold flag with it. Without a custom font, bold is applied to
        // the current typeface below.
        if(fontRes>0){
            // getFont gives null for a restricted context, which means the default family with just
            // the bold or normal style.
            messageView.setTypeface(ResourcesCompat.getFont(getContext(),fontRes),bold?Typeface.BOLD:Typeface.NORMAL);
        }

        if(bold &&fontRes==0){
            messageView.setTypeface(messageView.getTypeface(),Typeface.BOLD);
        }

        if(styleRes!=0){
            startIconRes=styleAttributes.getResourceId(4,0);
            endIconRes=styleAttributes.getResourceId(3,0);

        }


        //Determine paddings from available icons
        Resources res = getResources();
        int verticalPadding = (int) res.getDimension(R.dimen.toast_vertical_padding);
        int horizontalPaddingIconSide = (int) res.getDimension(R.dimen.toast_horizontal_padding_icon_side);
        int horizontalPaddingEmptySide = (int) res.getDimension(R.dimen.toast_horizontal_padding_empty_side);
        int iconSize=(int)res.getDimension(R.dimen.icon_size);

        // Each icon block replaces all four compound drawables. With both icons set, the end block
        // first drops the start icon, and the combined block then puts both back with icon-side
        // padding on each side.
        if (startIconRes != 0) {
            Drawable startIconDrawable = getContext().getDrawable(startIconRes);

            if (startIconDrawable != null) {
                startIconDrawable.setBounds(0, 0, iconSize, iconSize);
                messageView.setCompoundDrawablesRelative(startIconDrawable, null, null, null);
                container.setPadding(horizontalPaddingIconSide, verticalPadding, horizontalPaddingEmptySide, verticalPadding);
            }
        }

        if (endIconRes != 0) {
            Drawable endIconDrawable = getContext().getDrawable(endIconRes);

            if (endIconDrawable != null) {
                endIconDrawable.setBounds(0, 0, iconSize, iconSize);
                messageView.setCompoundDrawablesRelative(null, null, endIconDrawable, null);
                container.setPadding(horizontalPaddingEmptySide, verticalPadding, horizontalPaddingIconSide, verticalPadding);
            }
        }

        if (startIconRes != 0 && endIconRes != 0) {
            Drawable startIconDrawable = getContext().getDrawable(startIconRes);
            Drawable endIconDrawable = getContext().getDrawable(endIconRes);

            if (startIconDrawable != null && endIconDrawable != null) {
                startIconDrawable.setBounds(0, 0, iconSize, iconSize);
                endIconDrawable.setBounds(0, 0, iconSize, iconSize);
                messageView.setCompoundDrawables(startIconDrawable, null, endIconDrawable, null);
                container.setPadding(horizontalPaddingIconSide, verticalPadding, horizontalPaddingIconSide, verticalPadding);
            }
        }

        // Recycled only after the last attribute read. A style-less call never obtained an array,
        // so there is nothing to recycle.
        if (styleAttributes != null) {
            styleAttributes.recycle();
        }

        toast=new Toast(getContext());
        // A centred toast gets no vertical offset. Any other gravity keeps the Toast's default y
        // offset.
        toast.setGravity(gravity,0,gravity==Gravity.CENTER?0:toast.getYOffset());
        // Any duration other than LENGTH_LONG, including the style default 0, shows a short toast.
        toast.setDuration(duration == Toast.LENGTH_LONG ? Toast.LENGTH_LONG:Toast.LENGTH_SHORT);
        toast.setView(container);
        toast.show();



    }

}
