/*
 * Binds a list of articles to rows of R.layout.list, each showing a title and a Glide-loaded
 * image, and decides on a tap where to go. A true subscription flag in the default shared
 * preferences, or an article whose free value is "yes", opens ArticleActivity with the article in
 * the extras. Any other case opens AccessAllArticlesActivity instead. The stored context starts
 * the activities and is cast to Activity for the transitions, so it has to be an Activity.
 */
package zen.jiao.howtocontrolbodyodor

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class ArticleAdapter(private var list: List<Article>, private val context: Context) : RecyclerView.Adapter<ArticleAdapter.ViewHolder>(){
    /**
     * Looks up both views once per inflated row, so binding only reassigns their content.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        val imgArticle: ImageView = itemView.findViewById(R.id.imgArticle)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the row's layout params apply.
        val view = inflater.inflate(R.layout.list,parent,false)
        return ViewHolder(view)
    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val article: Article = list[position]
        Glide.with(context).load(article.articleImage).transition(DrawableTransitionOptions.withCrossFade()).into(holder.imgArticle)
        holder.txtTitle.text = article.articleTitle
        // Each bind sets a new listener that captures this position's article and replaces the one
        // left by an earlier use of a recycled holder.
        holder.itemView.setOnClickListener {

            val sharedPreferences: SharedPreferences =
                PreferenceManager.getDefaultSharedPreferences(context)
            // Read on every tap rather than at bind time, so a change in subscription status
            // applies without a rebind; it defaults to false when unset.
            val subscribed: Boolean = sharedPreferences.getBoolean("LLIBSubscriptionStatus", false)

            if (subscribed) {
                // open the article
                val intentArticle = Intent(context, ArticleActivity::class.java)
                intentArticle.putExtra("articleDescription", article.articleDescription)
                intentArticle.putExtra("articleImage", article.articleImage)
                intentArticle.putExtra("articleTitle", article.articleTitle)
                intentArticle.putExtra("free", article.free)
                context.startActivity(intentArticle)
                // The cast throws ClassCastException if the adapter was built with a non-Activity
                // context.
                val activity = context as Activity
                activity.overridePendingTransition(
                    R.anim.slide_in_from_bottom,
                    R.anim.fade_to_dark
                )
            } else if (article.free == "yes") { // open the article
                val intentArticle = Intent(context, ArticleActivity::class.java)
                intentArticle.putExtra("articleDescription",article.articleDescription)
                intentArticle.putExtra("articleImage",article.articleImage)
                intentArticle.putExtra("articleTitle",article.articleTitle)
                intentArticle.putExtra("free",article.free)
                context.startActivity(intentArticle)
                val activity = context as Activity
                activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
            } else { // ask the visitor to upgrade and subscribe
                // No article data is passed; the upgrade screen opens on its own.
                val intentArticle = Intent(context, AccessAllArticlesActivity::class.java)
                context.startActivity(intentArticle)
                val activity = context as Activity
                activity.overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.fade_to_dark)
            }
        }
    }
    override fun getItemCount(): Int {
        return list.size
    }
}
