/*
 * Feeds a RecyclerView with a chat thread of Message rows, and turns the one row whose owner type
 * is 1 and id is 0 into a bill card for paying for a question. The constructor captures pricing,
 * star-point, redemption and payment-mode settings. onBindViewHolder reads these to pick a bill
 * layout: free question, point redemption with an optional offer code, plain points deduction, or
 * a paid receipt. Pay taps go to the OnPaymentClick listener, gated by the flag that
 * showPaymentDialog sets. Offer codes go through verifyCoupon, whose asynchronous success updates
 * the shared offer state and the holder's price texts and then notifies OnOfferApply. Timestamps
 * come from the static getTimeStamp and avatars from loadProfilePic.
 */
package com.valvinex.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.valvinex.app.R;
import com.valvinex.app.callbacks.OnOfferApply;
import com.valvinex.app.callbacks.OnPaymentClick;
import com.valvinex.app.config.PreferenceHelper;
import com.valvinex.app.config.Utils;
import com.valvinex.app.dataManager.response.VerifyCouponResponse;
import com.valvinex.app.dataManager.response.chatMessage.Message;
import com.valvinex.app.webservice.RemoteCallback;
import com.valvinex.app.webservice.WebService;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.Call;

public class ChatRoomThreadAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for owner-type-2 rows; getItemViewType offsets every other row past this value, so
     * no other row can return it.
     */
    private int SELF = 100;
    /**
     * Static, so every adapter instance shares it; each constructor call overwrites it with the
     * current day of month as an unpadded string such as "7", and getTimeStamp pads it in place.
     */
    private static String today;
    private ArrayList<Message> messageArrayList;
    /**
     * Gates the pay callbacks that don't carry an offer; it starts true and changes only through
     * showPaymentDialog(Boolean).
     */
    private Boolean showPaymentDialog = true;
    private Context mContext;
    /**
     * Chooses between the unpaid bill layouts and the paid receipt on the bill row; it is unboxed
     * in onBindViewHolder, so it must be non-null.
     */
    private Boolean isPaid;
    /**
     * Selects the redemption layout on an unpaid bill, but only when freeQuestionId is empty,
     * since the free-question check comes first.
     */
    Boolean redeemAllowed;
    /**
     * Adapter-wide rather than per row. It becomes true only after verifyCoupon succeeds, and it
     * is reset by the clear tap or by checking the redeem box. The pay button reads it to choose
     * the offer callback.
     */
    private Boolean isOfferSelected = false;
    boolean isPreviewMode;
    /**
     * redeemLimit caps how many points one question can redeem; starPoints is the user's balance,
     * used by both the redemption and the plain deduction layouts.
     */
    int redeemLimit, starPoints;
    /**
     * onBindViewHolder reacts only to 2, where the receipt shows the free label, and 3, where it
     * reprints the paid amount; any other value keeps the text derived from paidAmount.
     */
    int paymentMode = 0;
    /**
     * redeemCount is the number of points the redeem layout shows as used; pointValue converts one
     * point into currency; paidAmount is what the receipt shows.
     */
    double pointValue, redeemCount, paidAmount;
    /**
     * questionPrice is the base price every bill layout starts from; remainingAmount is written
     * only by the plain deduction layout.
     */
    double questionPrice, remainingAmount;
    /**
     * offerAmount and offerCode hold the last verified coupon's discount string and code. They
     * reach onPaymentClickWithOffer only while isOfferSelected is true, and the same success
     * callback writes both.
     */
    String offerAmount = "0.0", offerCode = "", currencySymbol;
    private OnPaymentClick OnPaymentClick;
    OnOfferApply offerApplyListener;
    /**
     * Must be a string Color.parseColor accepts, such as "#RRGGBB", because it tints every
     * owner-type-2 bubble.
     */
    private String bubbleColor;
    /**
     * A non-empty value switches the unpaid bill to the free-question layout ahead of any other
     * choice.
     */
    String freeQuestionId;
    int freeQuestionCount;

    public ChatRoomThreadAdapter(Context mContext, ArrayList<Message> messageArrayList, Boolean paidUser,
            OnPaymentClick listener, String bubbleColor, int starPoints,
            boolean previewMode, int paymentMode, double paidAmount, int limit,
            Boolean redeemAllowed, String freQuestionId, double questionPrice,
            int freeQuestionCount, double pointValue, String currencySymbol,
            OnOfferApply offerApplyListener) {
        // redeemCount, isOfferSelected and remainingAmount keep these starting values; every other
        // field assigned in this block is replaced by its parameter below.
        redeemCount = 0;
        this.paidAmount = 0;
        this.isOfferSelected = false;
        this.freeQuestionId = "";
        this.redeemLimit = 0;
        this.redeemAllowed = false;
        this.remainingAmount = 0;
        this.starPoints = 0;
        this.freeQuestionCount = 0;
        this.questionPrice = 300;
        this.pointValue = 0;
        this.currencySymbol = "";
        this.mContext = mContext;
        this.messageArrayList = messageArrayList;
        this.isPaid = paidUser;
        this.OnPaymentClick = listener;
        this.bubbleColor = bubbleColor;
        this.starPoints = starPoints;
        this.isPreviewMode = previewMode;
        this.paymentMode = paymentMode;
        this.paidAmount = paidAmount;
        this.freeQuestionId = freQuestionId;
        this.redeemLimit = limit;
        this.redeemAllowed = redeemAllowed;
        this.questionPrice = questionPrice;
        this.freeQuestionCount = freeQuestionCount;
        this.pointValue = pointValue;
        this.currencySymbol = currencySymbol;
        this.offerApplyListener = offerApplyListener;

        // Records today's day of month in the shared static, replacing whatever an earlier adapter
        // stored for all instances.
        Calendar now = Calendar.getInstance();
        today = String.valueOf(now.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Parses a UTC "yyyy-MM-dd'T'HH:mm:ss" string and formats it in the device time zone. Only the
     * hour is shown when the date matches the current device date, otherwise day and month
     * are added. Returns "" if parsing fails.
     */
    public static String getTimeStamp(String dateStr) {

        // Stays "" when parsing fails, so the caller shows an empty timestamp instead of failing.
        String timestamp = "";

        // Fixed English locale and UTC zone; a string whose start doesn't match this pattern,
        // including the literal T, throws ParseException and yields "".
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH);
        input.setTimeZone(TimeZone.getTimeZone("UTC"));

        // Pads the shared day to two digits, so "7" becomes "07"; this needs the constructor to
        // have run first, since today starts out null.
        today = (today.length() < 2 ? "0" + today : today);

        try {
            Date date = input.parse(dateStr);
            SimpleDateFormat output = null;
            // The day formatter uses the default time zone, so the date is compared as the device
            // sees it, not in UTC.
            SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH);
            // Comparing the yyyyMMdd forms of the message time and of now decides the format: a
            // message from the same local day shows only "hh:mm a", and a message from any other
            // day adds day and short month.
            if (day.format(date).equals(day.format(new Date()))) {
                output = new SimpleDateFormat("hh:mm a", Locale.ENGLISH);
            } else {
                output = new SimpleDateFormat("dd LLL, hh:mm a", Locale.ENGLISH);
            }

            // Output uses the device zone, the same zone as the same-day comparison above, so the
            // time and the date choice agree.
            output.setTimeZone(TimeZone.getDefault());
            timestamp = output.format(date).toString();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * The constructor stored the caller's list itself, not a copy, so adding here also changes
     * that list for the caller.
     */
    public void addItem(Message item) {
        messageArrayList.add(item);
        // Rebinds every visible row, not just the appended one.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Preview mode caps the list at three rows: five messages show 3, and two messages show 2.
        if (isPreviewMode) {
            if (messageArrayList.size() > 2) {
                return 3;
            } else {
                return messageArrayList.size();
            }
        } else {
            return messageArrayList.size();
        }
    }

    /**
     * Java runs these field initializers after super(view) has set itemView, so every lookup sees
     * the inflated layout. Both the self and the other layouts share this one holder class, and
     * findViewById returns null for any id a layout lacks.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView titleView = itemView.findViewById(R.id.tvChatTitle);
        ImageView paidIcon = itemView.findViewById(R.id.ivPaid);
        AppCompatTextView paymentMessage = itemView.findViewById(R.id.tvPaymentMessage);
        AppCompatTextView messageText = itemView.findViewById(R.id.message);
        AppCompatTextView timestampText = itemView.findViewById(R.id.timestamp);
        AppCompatTextView payButton = itemView.findViewById(R.id.tvPaynow);
        LinearLayout priceLayout = itemView.findViewById(R.id.layoutPriceToPay);
        AppCompatTextView questionAmount = itemView.findViewById(R.id.tvQuestionAmount);
        AppCompatTextView remainingAmountText =
          itemView.findViewById(R.id.tvRemainingAmount);
        CircleImageView userAvatar = itemView.findViewById(R.id.ivAskQuestionUser);
        ImageView avatarFallback = itemView.findViewById(R.id.ivAskQuestionUserFallback);
        CardView bubbleCard = itemView.findViewById(R.id.cardBubble);
        CardView paymentCard = itemView.findViewById(R.id.cardPayment);
        LinearLayout bottomLayout = itemView.findViewById(R.id.llBottom);
        LinearLayout priceToPaidLayout = itemView.findViewById(R.id.layoutPriceToPaid);
        LinearLayout pricePaidLayout = itemView.findViewById(R.id.layoutPricePaid);
        AppCompatTextView questionAmountPaid = itemView.findViewById(R.id.tvQuestionAmountPaid);

        LinearLayout noRedeemLayout = itemView.findViewById(R.id.llNoRedeemLimit);
        LinearLayout redeemLayout = itemView.findViewById(R.id.llRedeemLimit);

        AppCompatTextView starPointsText = itemView.findViewById(R.id.tvStarPoints);
        AppCompatTextView totalAmountText = itemView.findViewById(R.id.tvPayToConfirm);
        AppCompatCheckBox redeemCheckBox = itemView.findViewById(R.id.checkBorder);
        AppCompatTextView redeemCountText = itemView.findViewById(R.id.tvNumRedeems);
        AppCompatTextView balanceText = itemView.findViewById(R.id.tvLeftBill);
        AppCompatTextView starPointsLabel = itemView.findViewById(R.id.tvTotalSymbol);

        LinearLayout freeQuestionLayout = itemView.findViewById(R.id.llFreeQuetion);
        AppCompatTextView freeBillText = itemView.findViewById(R.id.tvFreeBill);

        AppCompatEditText offerCodeInput = itemView.findViewById(R.id.edtOfferCode);
        LinearLayout applyOfferLayout = itemView.findViewById(R.id.ivApply);
        AppCompatTextView discountText = itemView.findViewById(R.id.tvTotalDiscount);
        AppCompatTextView rsZeroText = itemView.findViewById(R.id.ivrszero);
        AppCompatTextView applyText = itemView.findViewById(R.id.tvApply);

        AppCompatTextView showOfferButton = itemView.findViewById(R.id.tvHaveOffer);
        LinearLayout offerInputLayout = itemView.findViewById(R.id.llOfferInput);

        public ViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Only owner type 2 shares a view type (SELF, 100). Every other row returns its own position
     * offset past SELF, so holders for those rows are not recycled across positions, and any
     * non-SELF value inflates
     * the "other" layout.
     */
    @Override
    public int getItemViewType(int position) {
        Message message = messageArrayList.get(position);
        if (message.getOwnerType() == 2) {
            return SELF;
        }
        // Position 4 yields 105; positions start at 0, so the smallest value here is 101 and never
        // equals SELF.
        return position + SELF + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        Message message = messageArrayList.get(position);
        // Preview mode hides the real text: owner-type-1 rows read as an answer received, and all
        // other rows as a question asked.
        if (isPreviewMode) {
            if (message.getOwnerType() == 1) {
                ((ViewHolder) holder).messageText.setText(
                  mContext.getString(R.string.answer_received));
            } else {
                ((ViewHolder) holder).messageText.setText(
                  mContext.getString(R.string.question_asked));
            }
        } else {
            ((ViewHolder) holder).messageText.setText(message.getValue());
        }
        // The timestamp view is shown even when the string is empty because parsing failed.
        String messageDate = getTimeStamp(message.getUpdatedTs());
        ((ViewHolder) holder).timestampText.setVisibility(View.VISIBLE);
        ((ViewHolder) holder).timestampText.setText(messageDate);

        // Only owner-type-2 bubbles are tinted; Color.parseColor throws IllegalArgumentException
        // for a string it can't read.
        if (message.getOwnerType() == 2) {
            ((ViewHolder) holder).bubbleCard.setCardBackgroundColor(
              Color.parseColor(bubbleColor));
        }

        // Owner type 1 with id 0 marks the bill row, and everything under this branch builds its
        // payment or receipt card; the final else handles ordinary messages.
        if (message.getOwnerType() == 1 && message.getId() == 0) {

            ((ViewHolder) holder).userAvatar.setImageResource(R.mipmap.ic_launcher_round);
            loadProfilePic(PreferenceHelper.Companion.getINSTANCE().getUser().getImage(),
              ((ViewHolder) holder).userAvatar, ((ViewHolder) holder).avatarFallback);

            // Unpaid: the bubble gives way to the payment card, and one of three sub-layouts is
            // chosen in order: a free question when freeQuestionId is non-empty, point redemption
            // when redeemAllowed is set, and otherwise a plain points deduction.
            if (!isPaid) {
                ((ViewHolder) holder).userAvatar.setVisibility(View.GONE);
                ((ViewHolder) holder).priceLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).bubbleCard.setVisibility(View.GONE);
                ((ViewHolder) holder).paymentCard.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).priceToPaidLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).payButton.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).pricePaidLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).messageText.setVisibility(View.GONE);

                // Free question: the normal price is shown struck through next to a zero amount,
                // and the button submits without payment.
                if (!TextUtils.isEmpty(freeQuestionId)) {
                    ((ViewHolder) holder).freeQuestionLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).noRedeemLayout.setVisibility(View.GONE);
                    ((ViewHolder) holder).redeemLayout.setVisibility(View.GONE);
                    ((ViewHolder) holder).freeBillText.setText(
                      currencySymbol + Utils.Companion.makeAmonutDecimalLess(questionPrice));
                    ((ViewHolder) holder).freeBillText.setPaintFlags(
                      ((ViewHolder) holder).freeBillText.getPaintFlags()
                        | Paint.STRIKE_THRU_TEXT_FLAG);
                    ((ViewHolder) holder).payButton.setText(
                      mContext.getString(R.string.title_submit_proceed));
                    ((ViewHolder) holder).rsZeroText.setText(mContext.getString(R.string.rs_icon_0,
                      currencySymbol));

                    // A server-provided free-question text wins; the bundled string is used when
                    // the preference is empty or null.
                    if (TextUtils.isEmpty(
                      PreferenceHelper.Companion.getINSTANCE().getFree_question_text())) {
                        ((ViewHolder) holder).paymentMessage.setText(
                          mContext.getString(R.string.first_question_free_message));
                    } else {
                        ((ViewHolder) holder).paymentMessage.setText(
                          PreferenceHelper.Companion.getINSTANCE().getFree_question_text());
                    }

                    ((ViewHolder) holder).payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (showPaymentDialog) {
                                // Always false here, because a free question never redeems points.
                                OnPaymentClick.onPaymentClick(false);
                            }
                        }
                    });
                } else if (redeemAllowed) {
                    ((ViewHolder) holder).freeQuestionLayout.setVisibility(View.GONE);
                    ((ViewHolder) holder).timestampText.setVisibility(View.INVISIBLE);

                    ((ViewHolder) holder).showOfferButton.setOnClickListener(
                      new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              ((ViewHolder) holder).showOfferButton.setVisibility(View.GONE);
                              ((ViewHolder) holder).offerInputLayout.setVisibility(View.VISIBLE);
                          }
                      });

                    ((ViewHolder) holder).applyOfferLayout.setOnClickListener(
                      new View.OnClickListener() {
                          @Override
                          public void onClick(View view) {
                              // The apply control toggles. With an offer applied it acts as clear:
                              // it unlocks and empties the input, removes the discount and
                              // restores the full price. Otherwise it checks the typed code and
                              // sends it for verification.
                              if (isOfferSelected) {
                                  isOfferSelected = false;
                                  ((ViewHolder) holder).offerCodeInput.setEnabled(true);
                                  ((ViewHolder) holder).offerCodeInput.setText("");
                                  ((ViewHolder) holder).applyText.setText(
                                    mContext.getString(R.string.apply));
                                  ((ViewHolder) holder).discountText.setText("");

                                  ((ViewHolder) holder).payButton.setText(mContext.getString(
                                      R.string.bill_section_pay) + " " + currencySymbol +
                                    Utils.Companion.makeAmonutDecimalLess(questionPrice));
                                  ((ViewHolder) holder).balanceText.setText(currencySymbol +
                                    Utils.Companion.makeAmonutDecimalLess(questionPrice));
                              } else {
                                  // Empty input only shows a toast, and no request is sent.
                                  if (TextUtils.isEmpty(
                                    ((ViewHolder) holder).offerCodeInput.getText())) {
                                      Utils.Companion.toast(mContext, mContext.getString(
                                        R.string.validate_offer_code));
                                  } else {
                                      // Sends the trimmed code with type "question" and the price
                                      // as a string, so 300.0 becomes "300.0"; the holder is
                                      // passed along so the asynchronous reply can update this
                                      // row's views.
                                      verifyCoupon(mContext,
                                        ((ViewHolder) holder).offerCodeInput.getText()
                                          .toString().trim(), "question", String.valueOf(
                                          (questionPrice)), ((ViewHolder) holder));
                                  }
                              }
                          }
                      });
                    ((ViewHolder) holder).noRedeemLayout.setVisibility(View.GONE);
                    ((ViewHolder) holder).redeemLayout.setVisibility(View.VISIBLE);

                    // set point
                    ((ViewHolder) holder).starPointsLabel.setText(
                      Utils.getStarPointTextImageSpanSimple(mContext));
                    ((ViewHolder) holder).starPointsText.setText(
                      Utils.getStarPointTextImageSpan(mContext, String.valueOf(starPoints)));

                    ((ViewHolder) holder).totalAmountText.setText(currencySymbol +
                      Utils.Companion.makeAmonutDecimalLess(questionPrice));

                    // Redemption is capped by redeemLimit. With price 300, pointValue 1.0 and
                    // limit 50, a user with 80 points redeems 50 and pays 250, while a user with
                    // 30 points redeems all 30 and pays 270. These are the texts before the redeem
                    // box is touched; its listener recomputes them.
                    if (starPoints >= redeemLimit) {
                        redeemCount = redeemLimit;
                        ((ViewHolder) holder).payButton.setText(mContext.getString(
                            R.string.bill_section_pay) + " " + currencySymbol +
                          Utils.Companion.makeAmonutDecimalLess(
                            questionPrice - (redeemLimit * pointValue)));
                        ((ViewHolder) holder).balanceText.setText(currencySymbol +
                          Utils.Companion.makeAmonutDecimalLess(
                            questionPrice - (redeemLimit * pointValue)));
                    } else if (starPoints < redeemLimit) {
                        redeemCount = starPoints;
                        ((ViewHolder) holder).payButton.setText(mContext.getString(
                            R.string.bill_section_pay) + " " + currencySymbol +
                          Utils.Companion.makeAmonutDecimalLess(
                            questionPrice - (starPoints * pointValue)));
                        ((ViewHolder) holder).balanceText.setText(currencySymbol +
                          Utils.Companion.makeAmonutDecimalLess(
                            questionPrice - (starPoints * pointValue)));
                    } else if (pointValue == 0) {
                        redeemCount = starPoints;
                        ((ViewHolder) holder).payButton.setText(mContext.getString(
                          R.string.bill_section_pay) + " " + currencySymbol +
                          Utils.Companion.makeAmonutDecimalLess(questionPrice));
                        ((ViewHolder) holder).balanceText.setText(currencySymbol +
                          Utils.Companion.makeAmonutDecimalLess(questionPrice));
                    }

                    ((ViewHolder) holder).redeemCountText.setText((int) redeemCount + "");

                    // The formatted resource must contain an "@", which the coin image replaces;
                    // without it indexOf returns -1 and setSpan throws.
                    String originalString =
                      mContext.getString(R.string.message_pay_ask, String.valueOf(redeemLimit));

                    // Setting the text as SPANNABLE keeps the coin ImageSpan attached when the
                    // TextView stores it.
                    SpannableString spannableString = new SpannableString(originalString);
                    Integer index = originalString.indexOf("@");
                    ImageSpan coinSpan = new ImageSpan(mContext, R.drawable.ic_small_coin);
                    spannableString.setSpan(coinSpan, index, index + 1,
                      Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                    ((ViewHolder) holder).paymentMessage.setText(spannableString,
                      TextView.BufferType.SPANNABLE);

                    ((ViewHolder) holder).offerCodeInput.setOnClickListener(
                      new View.OnClickListener() {
                          // Tapping the offer field focuses it and asks the input method to show
                          // the keyboard.
                          @Override
                          public void onClick(View view) {
                              ((ViewHolder) holder).offerCodeInput.requestFocus();
                              ((InputMethodManager) mContext.getSystemService(
                                Context.INPUT_METHOD_SERVICE)).showSoftInput(
                                ((ViewHolder) holder).offerCodeInput,
                                InputMethodManager.SHOW_IMPLICIT);
                          }
                      });

                    ((ViewHolder) holder).redeemCheckBox.setOnCheckedChangeListener(
                      new CompoundButton.OnCheckedChangeListener() {
                          @Override
                          public void onCheckedChanged(CompoundButton buttonView,
                              boolean isChecked) {
                              // Checking the box drops any applied offer, so an offer and point
                              // redemption are never active together, and shows the same capped
                              // price as at bind time. Unchecking shows the full price.
                              // verifyCoupon's success calls setChecked(false), which runs the
                              // unchecked branch, but only if the box was checked.
                              if (isChecked) {
                                  isOfferSelected = false;
                                  ((ViewHolder) holder).offerCodeInput.setEnabled(true);
                                  ((ViewHolder) holder).offerCodeInput.setText("");
                                  ((ViewHolder) holder).applyText.setText(
                                    mContext.getString(R.string.apply));
                                  ((ViewHolder) holder).discountText.setText("");
                                  // Same cap as at bind time: the smaller of starPoints and
                                  // redeemLimit, times pointValue, comes off the price; with
                                  // pointValue 0 both branches show the full price.
                                  if (starPoints >= redeemLimit) {

                                      ((ViewHolder) holder).payButton.setText(mContext.getString(
                                          R.string.bill_section_pay) + " " + currencySymbol +
                                        Utils.Companion.makeAmonutDecimalLess(
                                          questionPrice - (redeemLimit * pointValue)));
                                      ((ViewHolder) holder).balanceText.setText(currencySymbol +
                                        Utils.Companion.makeAmonutDecimalLess(
                                          questionPrice - (redeemLimit * pointValue)));
                                  } else if (starPoints < redeemLimit) {

                                      ((ViewHolder) holder).payButton.setText(mContext.getString(
                                          R.string.bill_section_pay) + " " + currencySymbol +
                                        Utils.Companion.makeAmonutDecimalLess(
                                          questionPrice - (starPoints * pointValue)));
                                      ((ViewHolder) holder).balanceText.setText(currencySymbol +
                                        Utils.Companion.makeAmonutDecimalLess(
                                          questionPrice - (starPoints * pointValue)));
                                  }
                              } else {

                                  ((ViewHolder) holder).payButton.setText(mContext.getString(
                                      R.string.bill_section_pay) + " " + currencySymbol +
                                    Utils.Companion.makeAmonutDecimalLess(questionPrice));
                                  ((ViewHolder) holder).balanceText.setText(currencySymbol +
                                    Utils.Companion.makeAmonutDecimalLess(questionPrice));
                              }
                          }
                      });

                    ((ViewHolder) holder).payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // With a verified offer the listener gets the discount and the code,
                            // and the showPaymentDialog gate is skipped. Otherwise it gets whether
                            // the redeem box is checked.
                            if (isOfferSelected) {
                                OnPaymentClick.onPaymentClickWithOffer(offerAmount, offerCode);
                            } else {
                                if (showPaymentDialog) {
                                    OnPaymentClick.onPaymentClick(
                                      ((ViewHolder) holder).redeemCheckBox.isChecked());
                                }
                            }
                        }
                    });
                } else {
                    ((ViewHolder) holder).noRedeemLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).redeemLayout.setVisibility(View.GONE);
                    ((ViewHolder) holder).freeQuestionLayout.setVisibility(View.GONE);

                    ((ViewHolder) holder).payButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This layout has no redeem box, so no redemption is requested.
                            if (showPaymentDialog) {
                                OnPaymentClick.onPaymentClick(false);
                            }
                        }
                    });

                    ((ViewHolder) holder).questionAmount.setText(currencySymbol + questionPrice);
                    // Points are compared directly with the price. With price 300 and 120 points,
                    // remainingAmount is 180.0 and the button shows the pay label, currencySymbol
                    // and "180.0". With 400 points the row is free, remainingAmount holds the
                    // 100.0 left over, and the button says confirm. These texts concatenate the
                    // raw double, so the ".0" is printed.
                    if (starPoints >= questionPrice) {
                        remainingAmount = starPoints - questionPrice;
                        ((ViewHolder) holder).remainingAmountText.setText(
                          mContext.getString(R.string.bill_section_free));
                        ((ViewHolder) holder).payButton.setText(
                          mContext.getString(R.string.confirm));
                    } else {
                        remainingAmount = questionPrice - starPoints;
                        ((ViewHolder) holder).remainingAmountText.setText(
                          currencySymbol + remainingAmount);
                        ((ViewHolder) holder).payButton.setText(mContext.getString(
                          R.string.bill_section_pay) + " " + currencySymbol + remainingAmount);
                    }

                    // With no points the remaining line is hidden; with any points the base price
                    // is struck through, the flag being OR-ed in and not cleared here.
                    if (starPoints == 0) {
                        ((ViewHolder) holder).remainingAmountText.setVisibility(View.GONE);
                    }
                    if (starPoints != 0) {
                        ((ViewHolder) holder).questionAmount.setPaintFlags(
                          ((ViewHolder) holder).questionAmount.getPaintFlags()
                            | Paint.STRIKE_THRU_TEXT_FLAG);
                    }
                }
            } else {
                ((ViewHolder) holder).freeQuestionLayout.setVisibility(View.GONE);
                ((ViewHolder) holder).noRedeemLayout.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).redeemLayout.setVisibility(View.GONE);

                // On a paid bill, type 0 becomes a receipt card; type 1 shows the launcher icon as
                // avatar, and any other type shows the user's picture.
                if (message.getType() == 0) {
                    ((ViewHolder) holder).userAvatar.setVisibility(View.GONE);
                    if (isPreviewMode) {
                        ((ViewHolder) holder).paidIcon.setVisibility(View.VISIBLE);
                    } else {
                        ((ViewHolder) holder).paidIcon.setVisibility(View.GONE);
                    }
                    ((ViewHolder) holder).pricePaidLayout.setVisibility(View.GONE);
                    ((ViewHolder) holder).priceLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).bubbleCard.setVisibility(View.GONE);

                    ((ViewHolder) holder).payButton.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).payButton.setText(mContext.getString(R.string.paid));
                    // Shows free when nothing was paid. For the INR symbol the amount is cut to an
                    // int, so 299.0 and 299.9 both show 299; any other currency prints the double
                    // as it is.
                    if (paidAmount == 0) {
                        ((ViewHolder) holder).remainingAmountText.setText(
                          mContext.getString(R.string.free));
                    } else if (currencySymbol.equals(mContext.getString(R.string.inr))) {
                        ((ViewHolder) holder).remainingAmountText.setText(
                          currencySymbol + (int) paidAmount);
                    } else {
                        ((ViewHolder) holder).remainingAmountText.setText(
                          currencySymbol + paidAmount);
                    }
                    ((ViewHolder) holder).titleView.setText(R.string.bill_paid);
                    ((ViewHolder) holder).payButton.setVisibility(View.GONE);
                    // paymentMode then overrides the amount text: 2 shows the free label whatever
                    // paidAmount is, and 3 reprints the paid amount in the same two formats; the
                    // pay button stays hidden.
                    if (paymentMode == 2) {
                        ((ViewHolder) holder).remainingAmountText.setText(
                          mContext.getString(R.string.bill_section_free));
                        ((ViewHolder) holder).payButton.setText(
                          mContext.getString(R.string.paid));
                    } else if (paymentMode == 3) {
                        if (currencySymbol.equals(mContext.getString(R.string.inr))) {
                            ((ViewHolder) holder).remainingAmountText.setText(
                              currencySymbol + (int) paidAmount);
                        } else {
                            ((ViewHolder) holder).remainingAmountText.setText(
                              currencySymbol + paidAmount);
                        }
                        ((ViewHolder) holder).payButton.setText(
                          mContext.getString(R.string.paid));
                    }
                    ((ViewHolder) holder).paymentCard.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).priceToPaidLayout.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).messageText.setVisibility(View.GONE);
                    ((ViewHolder) holder).paymentMessage.setText(
                      R.string.title_please_make_payment_paid);
                    ((ViewHolder) holder).questionAmountPaid.setText(
                      currencySymbol + questionPrice);
                } else if (message.getType() == 1) {
                    ((ViewHolder) holder).userAvatar.setVisibility(View.VISIBLE);
                    ((ViewHolder) holder).userAvatar.setImageResource(R.mipmap.ic_launcher_round);
                } else {
                    ((ViewHolder) holder).userAvatar.setVisibility(View.VISIBLE);
                    loadProfilePic(PreferenceHelper.Companion.getINSTANCE().getUser().getImage(),
                      ((ViewHolder) holder).userAvatar, ((ViewHolder) holder).avatarFallback);
                }
            }
        } else {
            // Ordinary messages: type 0 shows no avatar, owner type 1 gets the launcher icon, and
            // the rest get the stored user's picture.
            if (message.getType() == 0) {
                ((ViewHolder) holder).userAvatar.setVisibility(View.GONE);
            } else if (message.getOwnerType() == 1) {
                ((ViewHolder) holder).userAvatar.setVisibility(View.VISIBLE);
                ((ViewHolder) holder).userAvatar.setImageResource(R.mipmap.ic_launcher_round);
            } else {
                ((ViewHolder) holder).userAvatar.setVisibility(View.VISIBLE);
                loadProfilePic(PreferenceHelper.Companion.getINSTANCE().getUser().getImage(),
                  ((ViewHolder) holder).userAvatar, ((ViewHolder) holder).avatarFallback);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        // Only the SELF value inflates the self layout; every other value from getItemViewType
        // inflates the other layout.
        if (viewType == SELF) {
            view =
              LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_self, parent,
                false);
        } else {
            view =
              LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_item_other, parent,
                false);
        }
        return new ViewHolder(view);
    }

    /**
     * Called from outside to allow or block the pay callbacks that don't carry an offer; rows are
     * not rebound, and the click listeners read the field at tap time.
     */
    public void showPaymentDialog(Boolean dialog) {
        this.showPaymentDialog = dialog;
    }

    /**
     * Chooses between a Glide load and a letter tile by checking the stored user's image, not the
     * image argument; the callers in this class pass that same stored value. Exactly one of the
     * two views is made visible.
     */
    private void loadProfilePic(String image, CircleImageView circleImageView,
        ImageView imageView) {
        try {

            if (!TextUtils.isEmpty(
              PreferenceHelper.Companion.getINSTANCE().getUser().getImage())) {
                circleImageView.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                RequestOptions options = new RequestOptions();
                // Caches on disk, fits the image to the view, and shows the user placeholder both
                // while loading and on error.
                options.diskCacheStrategy(DiskCacheStrategy.ALL);
                options.placeholder(R.drawable.ic_placeholder_user);
                options.error(R.drawable.ic_placeholder_user);
                options.fitCenter();
                Glide.with(mContext).load(image).apply(options).into(circleImageView);
            } else {
                circleImageView.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);

                // The tile is the upper-cased first character of the stored user's name, in white
                // on the orange color with corner radius 100. An empty name makes charAt(0) throw,
                // and the catch below absorbs it, leaving the fallback view visible without a new
                // drawable.
                TextDrawable textDrawable =
                  TextDrawable.builder().beginConfig().textColor(Color.WHITE)
                    .useFont(Typeface.DEFAULT).bold().toUpperCase().endConfig()
                    .buildRoundRect(
                      String.valueOf(PreferenceHelper.Companion.getINSTANCE().getUser().getName()
                        .charAt(0)),
                      ContextCompat.getColor(mContext, R.color.bg_check_orange), 100);
                imageView.setImageDrawable(textDrawable);
            }
        } catch (NullPointerException npe) {
            npe.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the code asynchronously through WebService. The holder captured here is the one bound
     * when apply was tapped, and its views are updated when the reply arrives.
     */
    private void verifyCoupon(Context context, String code, String type, String amount,
        ViewHolder holder) {
        WebService.Companion.getInstance().verifyCoupon(code, type, amount)
          .enqueue(new RemoteCallback<VerifyCouponResponse>() {
              @Override
              public void onSuccess(@Nullable VerifyCouponResponse data) {
                  // Sets the flag before anything else, so the pay button switches to the offer
                  // callback; the redeem listener's unchecked branch leaves it alone.
                  isOfferSelected = true;
                  offerCode = data.getCode();
                  holder.offerCodeInput.setEnabled(false);
                  holder.applyText.setText(context.getString(R.string.clear));
                  holder.payButton.requestFocus();
                  // The order matters here. Unchecking a checked box runs the redeem listener,
                  // which writes the full price. The discount and balance lines below then replace
                  // that price, so the discounted amount is what remains shown.
                  holder.redeemCheckBox.setChecked(false);

                  // The discount arrives as a string and is parsed on each use. With price 300 and
                  // amount "50", the discount reads 50 and the balance and the button read 250.
                  offerAmount = data.getAmount();
                  holder.discountText.setText(currencySymbol +
                    Utils.Companion.makeAmonutDecimalLess(Double.parseDouble(data.getAmount())));
                  holder.balanceText.setText(currencySymbol +
                    Utils.Companion.makeAmonutDecimalLess(
                      (questionPrice - Double.parseDouble(data.getAmount()))));
                  holder.payButton.setText(context.getString(R.string.bill_section_pay) + " " +
                    currencySymbol + Utils.Companion.makeAmonutDecimalLess(
                    (questionPrice - Double.parseDouble(data.getAmount()))));
                  // Reports the code that was sent, the price string sent with it, and the
                  // discount the server granted.
                  offerApplyListener.onApplyClick(code, amount, data.getAmount());
              }

              @Override
              public void onFailed(@NotNull String message, int dialog_type) {
                  // On rejection the server's message is toasted and focus moves to the pay
                  // button; the offer state stays as it was.
                  Utils.Companion.toast(context, message);
                  holder.payButton.requestFocus();
              }

              @Override
              public void onUnauthorized(@NotNull String message) {
                  // Only moves focus; no message is shown.
                  holder.payButton.requestFocus();
              }

              @Override
              public void onUnExpectedError(int error_code, @NotNull String message,
                  @NotNull String dialog_type) {
                  // Toasts the error message and moves focus to the pay button, leaving the offer
                  // state unchanged.
                  Utils.Companion.toast(mContext, message);
                  holder.payButton.requestFocus();
              }

              @Override
              public void onFailure(Call<VerifyCouponResponse> call, Throwable t) {
                  // On a network failure the toast uses the throwable's message, or its toString
                  // when that message is null.
                  Utils.Companion.toast(context,
                    t.getMessage() != null ? t.getMessage() : t.toString());
                  holder.payButton.requestFocus();
              }

              // The body is empty, so a server error leaves the row and the offer state unchanged
              // and shows nothing.
              @Override
              public void onFiveHundredServerError(int error) {

              }
          });
    }
}
