package com.ralbelio.danny.libremusic.search

import com.ralbelio.danny.libremusic.data.item.MenuSource
import java.util.regex.Matcher
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException

class SearchFilter {

    private lateinit var list: MenuSource
    private var searchString = ""
    private lateinit var stringList: Array<String>
    private lateinit var matches: ArrayList<Int>
    private lateinit var pattern: Pattern

    /**
     * A title matches when the compiled search is found anywhere in it. The result holds indices
     * into the full list, in ascending order.
     */
    private fun findMatches(): ArrayList<Int> {
        val matches: ArrayList<Int> = ArrayList(stringList.size)
        for (i in stringList.indices) {
            // Titles are lowercased because setSearch lowercases the search, so matching ignores
            // case.
            val s = stringList[i].toLowerCase()
            val matcher: Matcher = pattern.matcher(s)
            if (matcher.find()) {
                matches.add(i)
            }
        }
        return matches
    }

    // Maps a position in the filtered list back to its position in the full list
    fun getMatch(i: Int): Int {
            // Before any getFilteredList call, or for an index beyond the matches, the position is
            // returned unchanged.
            return try {
                matches[i]
            } catch (e: Exception) {
                i
            }
        }

    fun getFilteredList(): MenuSource {
        // Recomputed here so that getMatch maps positions of the list just returned.
        matches = findMatches()
        return list.filter(matches)
    }

    fun setList(list: MenuSource) {
        this.list = list
    }

    fun setSearch(search: String) {
        val filter = search.toLowerCase()
        if (!filter.contains("^$searchString") || searchString.isBlank()) {
            stringList = Array(list.count()) { "" }
                for (i in stringList.indices) {
                    // Selecting each position in turn leaves list's current item at the last one.
                    list.select(i)
                    stringList[i] = list.getTitle()
                }
            }
        searchString = filter
        // The search text is compiled as a regular expression; a text that is not a valid one is
        // searched for literally.
        pattern = try {
            Pattern.compile(searchString)
        } catch (e: PatternSyntaxException) {
            Pattern.compile(searchString, Pattern.LITERAL)
        }
    }

}
