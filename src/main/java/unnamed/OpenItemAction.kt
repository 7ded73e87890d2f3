package unnamed

internal class OpenItemAction(
    private val item: ListItem,
    private val openUrl: StateCell,
    private val openTitle: StateCell
) : NoArgFunction {
    /**
     * Sets the URL first, then the title, from the same item.
     */
    override fun invoke() {
        setOpenUrl(openUrl, item.url)
        setOpenTitle(openTitle, item.title)
    }
}
