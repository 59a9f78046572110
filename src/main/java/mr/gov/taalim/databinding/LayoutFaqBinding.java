/*
 * Keeps layout_faq's four views in final fields, set once from the views LayoutFaqBindingImpl
 * finds by id; ViewsOnlyBinding gives it nothing to bind.
 */
package mr.gov.taalim.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/** Binding of layout/layout_faq.xml: one field per view that the code reads. */
public abstract class LayoutFaqBinding extends ViewsOnlyBinding {
    public final RelativeLayout rlMain;
    public final TextView tvQuestion;
    public final ImageView ivArrow;
    public final TextView tvAnswer;

    /**
     * The Impl passes 0 for localFieldCount and the views in this order; a view absent from the
     * layout arrives as null.
     */
    protected LayoutFaqBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rlMain, TextView tvQuestion, ImageView ivArrow, TextView tvAnswer) {
        super(bindingComponent, root, localFieldCount);
        this.rlMain = rlMain;
        this.tvQuestion = tvQuestion;
        this.ivArrow = ivArrow;
        this.tvAnswer = tvAnswer;
    }
}
