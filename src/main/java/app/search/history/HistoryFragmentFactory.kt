/*
 * Lazy initializer that builds a new GuessSearchFragment each time it is invoked.
 */
package app.search.history

object HistoryFragmentFactory : Function0<GuessSearchFragment> {
    override fun invoke(): GuessSearchFragment {
        return GuessSearchFragment()
    }
}
