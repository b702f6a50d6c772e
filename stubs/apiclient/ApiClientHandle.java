// Stand-in for Play services' connected API client that operations run on.
package apiclient;

public interface ApiClientHandle {
}
