/*
 * Constants holder for asset synchronization that currently declares no members.
 */
package br.com.elnoza.web.custodia.service.business.robosincronizacaoativos;

public interface IRoboSincronizacaoAtivosConstants {

}
