package su.artix.meldevex.rest.client;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.web.client.HttpClientErrorException;
import org.springframework.web.client.RestTemplate;
import org.springframework.web.util.UriComponentsBuilder;

/**
 * HTTP work shared by the entities: one resource of the REST server whose items are JSON objects
 * of type T, addressed by their key.
 */
public abstract class AbstractEntity<T> {

    private final RestTemplate restTemplate;
    private final String url;
    private final Class<T> type;

    protected AbstractEntity(RestTemplate restTemplate, String url, Class<T> type) {
        this.restTemplate = restTemplate;
        this.url = url;
        this.type = type;
    }

    /**
     * Items whose fields equal the query values, given as name and value pairs. The values page
     * (from 0) and size cut one page.
     */
    @SuppressWarnings("unchecked")
    protected List<T> list(Object... query) {
        UriComponentsBuilder builder = UriComponentsBuilder.fromHttpUrl(url);
        for (int i = 0; i < query.length; i += 2) {
            builder.queryParam((String) query[i], query[i + 1]);
        }
        T[] items = (T[]) restTemplate.getForObject(builder.build().encode().toUri(), Array.newInstance(type, 0).getClass());
        return new ArrayList<>(Arrays.asList(items));
    }

    /**
     * The first item that the query finds, or null.
     */
    protected T first(Object... query) {
        List<T> items = list(query);
        return items.isEmpty() ? null : items.get(0);
    }

    /**
     * The item with this key, or null when the server answers 404.
     */
    protected T get(Object key) {
        try {
            return restTemplate.getForObject(url + "/{key}", type, key);
        } catch (HttpClientErrorException e) {
            if (e.getStatusCode() == HttpStatus.NOT_FOUND) {
                return null;
            }
            throw e;
        }
    }

    protected boolean exists(Object key) {
        return restTemplate.getForObject(url + "/{key}/exists", Boolean.class, key);
    }

    protected long count() {
        return restTemplate.getForObject(url + "/count", Long.class);
    }

    protected void add(T item) {
        restTemplate.postForLocation(url, item);
    }

    protected void update(Object key, T item) {
        restTemplate.put(url + "/{key}", item, key);
    }

    protected void remove(Object key) {
        restTemplate.delete(url + "/{key}", key);
    }
}
