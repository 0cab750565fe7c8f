/*
 * Fills a quote card with its text, author, tag line, formatted view, like and share counts, like
 * state and a background image. Taps on the like and share icons are forwarded to
 * QuotesCardCallback, which acts on them. The background is taken from an image list held in
 * BaseApplication, cycling through it by randomPos plus the row position.
 */
package com.valvinex.app.algolia

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.algolia.instantsearch.helper.android.highlighting.toSpannedString
import com.bumptech.glide.Glide
import com.valvinex.app.R
import com.valvinex.app.application.BaseApplication
import com.valvinex.app.callbacks.QuotesCardCallback
import com.valvinex.app.config.Constant

class QuotesViewHolder(val view: View, var quotesCardCallback: QuotesCardCallback) :
    RecyclerView.ViewHolder(view) {


    /**
     * randomPos shifts the row position both for the share index and for choosing the background
     * image.
     */
    fun bind(product: Quote, position: Int, context: Context, randomPos: Int) {
        view.findViewById<TextView>(R.id.tvQuotesCard).text =
            product.highlightedName?.toSpannedString() ?: product.quote

        view.findViewById<TextView>(R.id.tvAuthor).text =
            "- " + product.author


        view.findViewById<TextView>(R.id.tvTagLine).text =
            product.tagLine

        view.findViewById<TextView>(R.id.tvView).text =
            Constant.prettyCount(product.views)

        view.findViewById<TextView>(R.id.tvFav).text =
            Constant.prettyCount(product.likes)


        view.findViewById<TextView>(R.id.tvShare).text =
            Constant.prettyCount(product.shares)

        // The icon is set in both branches because recycled views would otherwise keep the
        // previous quote's like state.
        if (product.isLiked) {
            view.findViewById<AppCompatImageView>(R.id.ivLike).setImageResource(R.drawable.ic_heart_fill)
        } else {
            view.findViewById<AppCompatImageView>(R.id.ivLike).setImageResource(R.drawable.ic_fav_quotes)
        }
        // The listener passes the current position and the like icon itself, so the callback can
        // update that icon directly.
        view.findViewById<AppCompatImageView>(R.id.ivLike).setOnClickListener {
            quotesCardCallback.onLikeQuote(
                product,
                position,
                view.findViewById<AppCompatImageView>(R.id.ivLike)
            )
        }

        view.findViewById<AppCompatImageView>(R.id.ivShare).setOnClickListener {
            // The share index randomPos + position is the same one used below to pick the
            // background, and frameQuote is the card layout being shared.
            quotesCardCallback.onShareQuote(
                randomPos + position, product,
                view.findViewById<ConstraintLayout>(R.id.frameQuote)
            )
        }

        // The modulo wraps the index around the image list. For example, with randomPos 3,
        // position 5 and 4 images, 8 % 4 = 0 selects the first image.
        Glide.with(context)
            .load(BaseApplication.instance.quotesImaegs[(randomPos + position) % BaseApplication.instance.quotesImaegs.size])
            .into(view.findViewById<AppCompatImageView>(R.id.ivBg))
    }
}
