/*
 * Shows one article passed in through intent extras: it loads the image with a Glide cross-fade
 * and sets the title and description text. Both the system back gesture and the on-screen back
 * button go through one exit path, which finishes the activity with its own transition.
 */
package zen.jiao.howtocontrolbodyodor

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import zen.jiao.howtocontrolbodyodor.databinding.ActivityArticleBinding

class ArticleActivity : AppCompatActivity() {
    private lateinit var binding: ActivityArticleBinding
    /**
     * Enabled from creation, so it takes every back press in place of the default finish and lets
     * the custom exit animation run.
     */
    private val onBackPressedCallback = object: OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
           backPress()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
        binding = ActivityArticleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // These keys must match the ones the launcher puts; a missing extra yields null.
        val articleImage = intent.getStringExtra("articleImage")
        val articleTitle = intent.getStringExtra("articleTitle")
        val articleContent = intent.getStringExtra("articleDescription")

        Glide.with(this).load(articleImage).transition(DrawableTransitionOptions.withCrossFade()).into(binding.imgArticle)
        binding.txtArticleTitle.text = articleTitle
        binding.txtArticleDescription.text = articleContent

        binding.btnBack.setOnClickListener{
            backPress()
        }

    }
    private fun backPress() {
        finish()
        // Called right after finish so that the exit uses these fade and slide animations instead
        // of the default ones.
        overridePendingTransition(R.anim.fade_to_light, R.anim.slide_out_to_bottom)
    }
}
