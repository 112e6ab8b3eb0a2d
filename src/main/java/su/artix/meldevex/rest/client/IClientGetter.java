package su.artix.meldevex.rest.client;

/**
 * Hands a repository the client it works through. The library's caller implements it, for
 * example as a lambda that returns one shared client.
 */
public interface IClientGetter {

    Client getClient();
}
