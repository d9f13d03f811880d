/*
 * Pairs a name with a boolean, compared by both fields.
 */
package app.gatekeeper

data class GateKeeper(@JvmField val name:String, @JvmField val value:Boolean)
