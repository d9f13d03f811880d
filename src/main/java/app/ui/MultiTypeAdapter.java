/*
 * One RecyclerView adapter that serves four list styles: album rows, a text list framed by spacer
 * rows, numbered page titles, and a list of image resources. The mode set in the constructor sends
 * getItemCount, getItemViewType, onCreateViewHolder and onBindViewHolder to matching branches, so
 * one instance always shows one style. data and host must be assigned after construction and
 * before the adapter is attached, because every branch casts them without checks. Mode 0 reads
 * rows from the shared LauncherActivity.albumList, and mode 1 reads extra text from
 * LauncherActivity.savedState.
 */
package app.ui;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.myApp.mazala.kuakiroho.AlbumClickListener;
import com.myApp.mazala.kuakiroho.LauncherActivity;
import com.myApp.mazala.kuakiroho.R;

import app.lesson.ui.PageViewHolder;
import app.screens.ImageHolder;

import databinding.BigPic2Binding;
import app.util.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Item count, row types and binding all follow the viewType fixed at construction. data and host
 * must hold what each mode casts them to. Mode 0: Context and Fragment. Mode 1: Context and
 * String[]. Mode 2: Context and ArrayList<String>. Any other mode: ArrayList<Integer> and
 * Fragment.
 */
public final class MultiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * In modes 0 to 2 this is the Context every inflation uses; in other modes it holds the
     * resource ids that Glide loads, one per row.
     */
    public Object data;
    /**
     * Used by Glide as the lifecycle owner in mode 0 and the default mode, and as the row source
     * in modes 1 and 2.
     */
    public Object host;
    /**
     * Adapter mode, separate from the per-row view type that RecyclerView passes to
     * onCreateViewHolder.
     */
    public final int viewType;

    public MultiTypeAdapter(int type) {
        this.viewType = type;
    }

    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                // Mode 0 counts LauncherActivity.albumList, not data or host, so changes to that
                // list only show after a notify call.
                return LauncherActivity.albumList.size();
            case 1:
                // Two more rows than texts, for a spacer before the first and after the last.
                // Example: 5 texts give 7 rows, with positions 0 and 6 as spacers.
                return ((String[]) host).length+2;
            case 2:
                return ((ArrayList<String>)host).size();
            default:
                return ((ArrayList<Integer>)data).size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 1:
                // 1011 marks the two spacer positions and 1022 the text rows; onCreateViewHolder
                // switches on these values.
                return (position == 0 || position == getItemCount()-1) ? 1011 : 1022;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0:
                AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
                // Each album entry is a HashMap whose album_name, count and uri values fill the
                // row; a missing name or count throws on toString.
                viewHolder.titleView.setText(((HashMap) LauncherActivity.albumList.get(position)).get("album_name").toString());
                String count = ((HashMap) LauncherActivity.albumList.get(position)).get("count").toString();
                viewHolder.countView.setText(count);
                // Glide is tied to the host Fragment's lifecycle, and the thumbnail cross-fades in
                // over 200 ms.
                Glide.with((Fragment) host).load((Uri) ((HashMap) LauncherActivity.albumList.get(position)).get("uri"))
                        .transition(DrawableTransitionOptions.withCrossFade(200))
                        .into(viewHolder.thumbnail);
                break;
            case 1:
                // Spacer rows use SpacerViewHolder, so this test leaves them unbound.
                if (holder instanceof ItemViewHolder) {
                    ItemViewHolder viewHolder1 = (ItemViewHolder) holder;
                    // Text rows start at position 1, so position - 1 maps back into host: with 5
                    // texts, position 1 shows host[0] and position 5 shows host[4].
                    viewHolder1.secondText.setText(((String[]) host)[position - 1]);
                    // Saved text is keyed by the one-based row position, e.g. namba3 for position
                    // 3. Only element 0 of that array is shown, and a missing key leaves the field
                    // blank.
                    String kuGetNini = "namba" + position;
                    String[] kata_kwanza = LauncherActivity.savedState.getStringArray(kuGetNini);
                    viewHolder1.firstText.setText(kata_kwanza != null ? kata_kwanza[0] : "");
                }
                break;
            case 2:
                PageViewHolder viewHolder2 = (PageViewHolder) holder;
                viewHolder2.title.setText(((ArrayList<String>) host).get(position));
                // The subtitle shows the one-based number, so position 0 reads 1.
                String number = String.valueOf(position + 1);
                viewHolder2.subtitle.setText(number);
                break;
            default:
                // Rows that are not ImageHolder are skipped.
                if (holder instanceof ImageHolder) {
                    ImageHolder imageHolder = (ImageHolder) holder;
                    ShapeableImageView image = imageHolder.binding.image;
                    // Appending the position makes each image's transition name unique, so a
                    // shared-element transition can match one specific picture.
                    String transition = "imageToLaunch" + position;
                    ViewCompat.setTransitionName(image, transition);
                    Glide.with((Fragment) host).load(( (ArrayList<Integer>) data).get(position))
                            .transition(DrawableTransitionOptions.withCrossFade(300))
                            .into(imageHolder.binding.image);
                }
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every branch below either assigns holder or throws, so null is never returned.
        RecyclerView.ViewHolder holder = null;
        switch (this.viewType) {
            case 0:
                //inflate item layout
                View view = View.inflate((Context) data, R.layout.row_image, null);
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the margins are raw pixels, not
                // density-scaled.
                RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(-1, -2);
                params.setMargins(40, 20, 0, 20);
                view.setLayoutParams(params);
                //create view holder to hold reference to inflated views
                AlbumViewHolder viewHolder = new AlbumViewHolder(view);
                viewHolder.thumbnail = view.findViewById(R.id.profile_img);
                viewHolder.countView = view.findViewById(R.id.textCount);
                viewHolder.titleView = view.findViewById(R.id.textTitle);
                view.setOnClickListener(new AlbumClickListener(viewHolder));
                holder = viewHolder;
                break;
            case 1:
                Context context = (Context) data;
                // Here viewType is the row type from getItemViewType, not the field: 1011 builds a
                // blank spacer, and anything else builds a text row.
                if (viewType == 1011) {
                    View v1 = new View(context);
                    // The spacer height is 30 scaled by ViewUtils.getDensity; with 2.0 it is 60
                    // px.
                    int h = (int) (ViewUtils.getDensity(context) * 30);
                    RecyclerView.LayoutParams lV = new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, h);
                    v1.setLayoutParams(lV);
                    holder = new SpacerViewHolder(v1);
                } else {
                    View v = View.inflate(context, R.layout.item_beta, null);
                    v.setLayoutParams(new RecyclerView.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    holder = new ItemViewHolder(this, v);
                }
                break;
            case 2:
                Context rContext = (Context) data;
                View viewa = View.inflate(rContext, R.layout.list_item_page_1, null);
                ViewGroup.MarginLayoutParams paramsa = new RecyclerView.LayoutParams(-1, -2);
                // 14 scaled by density sets both side margins and the bottom padding, which spaces
                // the rows without an item decoration.
                int margin = (int) (ViewUtils.getDensity(rContext) * 14);
                paramsa.setMarginStart(margin);
                paramsa.setMarginEnd(margin);
                viewa.setPadding(0, 0, 0, margin);
                viewa.setLayoutParams(paramsa);
                PageViewHolder viewHolder1 = new PageViewHolder(viewa);
                viewHolder1.title = viewa.findViewById(R.id.text_info_title);
                viewHolder1.subtitle = viewa.findViewById(R.id.text_time);
                holder = viewHolder1;
                break;
            default:
                // The default mode builds the binding by hand, and each of the four checked
                // children must exist or row creation throws.
                View view2 = ((Fragment) host).getLayoutInflater().inflate(R.layout.big_pic_2, null, false);
                MaterialCardView v = (MaterialCardView) view2;
                // rId2 always holds the id checked last, so the exception names the first child
                // that was missing.
                int rId2 = 2131297204;
                ShapeableImageView viewById = (ShapeableImageView) ViewBindings.findChildViewById(view2, 2131297204);
                if (viewById != null) {
                    rId2 = 2131297205;
                    if (ViewBindings.findChildViewById(view2, 2131297205) != null) {
                        rId2 = 2131297206;
                        if (ViewBindings.findChildViewById(view2, 2131297206) != null) {
                            rId2 = 2131297207;
                            if (ViewBindings.findChildViewById(view2, 2131297207) != null) {
                                // Only the first child, viewById, goes into the binding; the other
                                // three are required but not kept.
                                BigPic2Binding rBinding = new BigPic2Binding(v, viewById);
                                v.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                                holder = new ImageHolder(this, rBinding);
                                break;
                            }
                        }
                    }
                }
                // The message gives the missing id's resource name rather than its raw number.
                String rString2 = view2.getResources().getResourceName(rId2);
                throw new NullPointerException("Missing required view with ID: ".concat(rString2));
        }
        return holder;
    }
}
