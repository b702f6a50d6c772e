// Stand-in for Play services' API client builder.
package builders;

public final class ClientBuilder {
}
