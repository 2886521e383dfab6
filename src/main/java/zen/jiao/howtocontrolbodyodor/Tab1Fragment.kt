/*
 * Shows the first tab's article list, loaded from a remote JSON file into a RecyclerView.
 * onViewCreated shows the loader, makes an empty list and an adapter that wraps that same list,
 * then calls getData. getData appends one Article per JSON entry to that list, attaches the
 * adapter and fades out the loader. On a network error it hides the loader and shows a toast
 * instead. onDestroyView cancels and stops the queue.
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
import androidx.recyclerview.widget.RecyclerView

import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.toolbox.JsonObjectRequest
import com.android.volley.toolbox.Volley

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import zen.jiao.howtocontrolbodyodor.databinding.FragmentTab1Binding

class Tab1Fragment : Fragment() {

    // Initializing variables.
    private lateinit var binding: FragmentTab1Binding
    /**
     * All three fields are nullable and set in onViewCreated or getData; the adapter holds the
     * very list that getData appends to.
     */
    private var requestQueue: RequestQueue? = null
    private var list: ArrayList<Article>? = null
    private var articleAdapter: ArticleAdapter? = null

    // When Tab1Fragment is created.
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        // Inflating layout with data binding.
        binding = FragmentTab1Binding.inflate(inflater, container, false)
        return binding.root
    }

    // When view is created.
    override fun onViewCreated(itemView: View, savedInstanceState: Bundle?) {
        super.onViewCreated(itemView, savedInstanceState)

        // Showing the loading indicator.
        binding.tab1Loader.visibility = View.VISIBLE

        // Initializing the RecyclerView.
        val recyclerView: RecyclerView = binding.recyclerViewTab1
        // The fixed-size hint tells RecyclerView that item changes do not resize the list view
        // itself.
        recyclerView.setHasFixedSize(true)
        recyclerView.layoutManager = LinearLayoutManager(context)

        // Initializing and assigning values to the lists and adapter.
        list = ArrayList()
        // The list is rebuilt each time the view is created, so returning to the tab does not
        // duplicate items; with no context the adapter stays null.
        articleAdapter = context?.let { list?.let { listOfArticles -> ArticleAdapter(listOfArticles, it) } }

        // Getting data from JSON.
        getData()
    }

    // Function to get data from JSON.
    private fun getData() {
        // A new queue is made for every view, and onDestroyView shuts it down.
        requestQueue = Volley.newRequestQueue(context)
        val url = "https://content-host.example/how-to-control-body-odor/tab1.json"

        val jsonObjectRequest: JsonObjectRequest = JsonObjectRequest(Request.Method.GET, url, null,
                { response -> // Processing json response to my custom defined ArrayList and design.
                    try {
                        // The reply must hold a "tab1" array, or a JSONException skips the rest of
                        // the handler.
                        val jsonArray: JSONArray = response.getJSONArray("tab1")

                        var jsonObject: JSONObject
                        var articleDescription: String
                        var articleImage: String
                        var articleTitle: String
                        var free: String
                        var article: Article
                        // Items are added in array order; a bad entry stops the loop, and the
                        // entries already added stay in the list.
                        for (i in 0 until jsonArray.length()) {
                            jsonObject = jsonArray.getJSONObject(i)
                            articleDescription = jsonObject.getString("articleDescription")
                            articleImage = jsonObject.getString("articleImage")
                            articleTitle = jsonObject.getString("articleTitle")
                            // "free" is read as a string and passed to Article unchanged.
                            free = jsonObject.getString("free")
                            article = Article(articleDescription, articleImage, articleTitle, free)
                            list?.add(article)
                        }
                        // The adapter is attached only after the list is filled, so the first
                        // layout already shows every item.
                        binding.recyclerViewTab1.adapter = articleAdapter

                        // Fading out the loading indicator.
                        val fadeOut: ObjectAnimator = ObjectAnimator
                                .ofFloat(binding.tab1Loader, "alpha", 0f).apply {
                                    // The loader waits 500 ms, then fades to transparent over 500
                                    // ms; its visibility stays VISIBLE.
                                    duration = 500
                                    startDelay = 500
                                }
                        fadeOut.start()
                    } catch (e: JSONException) {
                        // On a parse error the adapter is not attached and the loader stays shown.
                        e.printStackTrace()
                    }
                }, { error -> // In case of any Volley exceptions.
            error.printStackTrace()
            // On a network error the loader is hidden at once rather than faded.
            binding.tab1Loader.visibility = View.GONE
            Toast.makeText(context, R.string.articles_not_loaded, Toast.LENGTH_LONG).show()
        })
        requestQueue?.add(jsonObjectRequest)
    }

    // Stopping this view's requests and their threads when the view is destroyed.
    override fun onDestroyView() {
        super.onDestroyView()
        // A filter that returns true matches every request, so no reply reaches the binding of a
        // destroyed view.
        requestQueue?.cancelAll(RequestQueue.RequestFilter { true })
        requestQueue?.stop()
    }

}
