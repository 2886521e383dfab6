/*
 * Holds one article's description, image, title and free flag as read-only strings, each set once
 * through the only constructor.
 */
package zen.jiao.howtocontrolbodyodor

class Article {
    val articleDescription: String
    val articleImage: String
    val articleTitle: String
    val free: String

    constructor(
        articleDescription: String,
        articleImage: String,
        articleTitle: String,
        free: String
    ) {
        this.articleDescription = articleDescription
        this.articleImage = articleImage
        this.articleTitle = articleTitle
        this.free = free
    }
}
