package app.handler

/** 创建 HashMap 的工厂函数 */
object HashMapFactory : () -> Any {
    /**
     * Every call returns a new empty map, so callers never share one.
     */
    override fun invoke() = HashMap<Any, Any>()
}
