package app.graph.routing;

/**
 * A token whose textual representation is its text.
 */
final class NamedToken
{
    /**
     * No equals() override: two tokens with the same text are still distinct.
     */
    private final String text;

    NamedToken(String text)
    {
        this.text = text;
    }

    /**
     * A textual representation of this token.
     */
    public String toString()
    {
        return text;
    }

}
