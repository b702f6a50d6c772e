// Stand-in for Play services' API feature that a call requires.
package common;

public final class ApiFeature {
}
