/*
 * Error-code strings for the static resource loader, each built on one shared prefix.
 */
package br.com.elnoza.web.custodia.service.provider.loadresources;

public interface ILoadStaticResourcesServiceConstants {

    public final static String PREFIX_EXCEPTION_CODE = "error.sevice.provider.loadresources.";

    public final static String URL_RESOURCE_NULA = PREFIX_EXCEPTION_CODE
            + "recursoUrlNula";
}
