/*
 * Abstract subclass of base.AbstractBase that declares no members of its own.
 */
package app.util.sequence;

public abstract class SequenceBase extends base.AbstractBase {

}
