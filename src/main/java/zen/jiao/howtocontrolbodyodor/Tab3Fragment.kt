/*
 * Loads the third tab's articles from a remote JSON file with Volley and lists them in a vertical
 * RecyclerView behind a loader overlay. onViewCreated builds the list and an adapter over it, then
 * starts the request. On success the listener appends each article, attaches the adapter and fades
 * the loader. On error it hides the loader and shows a toast. Destroying the view cancels the
 * queue's requests and stops the queue.
 */
package zen.jiao.howtocontrolbodyodor

import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley
import org.json.JSONException
import zen.jiao.howtocontrolbodyodor.databinding.FragmentTab3Binding

class Tab3Fragment : Fragment() {

    private lateinit var binding: FragmentTab3Binding
    private var requestQueue: RequestQueue? = null
    private var articleAdapter: ArticleAdapter? = null
    /**
     * The adapter shares this instance, so articles appended by the response listener become its
     * rows.
     */
    private var list: MutableList<Article>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentTab3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)
        binding.tab3Loader.visibility = View.VISIBLE
        binding.recyclerViewTab3.setHasFixedSize(true)
        binding.recyclerViewTab3.layoutManager = LinearLayoutManager(context)
        list = ArrayList()
        // With no attached context no adapter is built, and assigning the null adapter later
        // leaves the list empty.
        context?.let { articleAdapter = ArticleAdapter(list!!, it) }
        getData()
    }

    private fun getData() {
        // A fresh queue is made per load and held in a field for onDestroyView to cancel and stop.
        requestQueue = Volley.newRequestQueue(context)
        val url = "https://content-host.example/how-to-control-body-odor/tab3.json"
        val jsonObjectRequest = JsonObjectRequest(Request.Method.GET, url, null, {
            try {
                // Expects an array under "tab3" whose entries each carry four string fields. Any
                // missing key throws JSONException, so the loop stops with earlier articles kept,
                // no adapter attached and the loader left visible.
                val jsonArray = it.getJSONArray("tab3")
                for (i in 0 until jsonArray.length()) {
                    val jsonObj = jsonArray.getJSONObject(i)
                    val articleDescription = jsonObj.getString("articleDescription")
                    val articleImage = jsonObj.getString("articleImage")
                    val articleTitle = jsonObj.getString("articleTitle")
                    val free = jsonObj.getString("free")

                    list!!.add(
                        Article(
                            articleDescription,
                            articleImage,
                            articleTitle,
                            free
                        )
                    )
                }
                // The adapter is set only once all articles are in the list, so the RecyclerView
                // draws the complete set at once.
                binding.recyclerViewTab3.adapter = articleAdapter
                // The loader fades to alpha 0 over 500 ms, starting 500 ms after the response, so
                // it vanishes about one second in while remaining VISIBLE.
                val animator = ObjectAnimator.ofFloat(binding.tab3Loader, "alpha", 0f)
                animator.duration = 500
                animator.startDelay = 500
                animator.start()
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }, {
            // On a network or HTTP error the stack trace is printed, the loader hidden and the user
            // told.
            it.printStackTrace()
            binding.tab3Loader.visibility = View.GONE
            Toast.makeText(context, R.string.articles_not_loaded, Toast.LENGTH_LONG).show()
        })
        requestQueue?.add(jsonObjectRequest)
    }

    // Stops this view's requests and their threads when the view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        requestQueue?.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue?.stop()
    }
}
