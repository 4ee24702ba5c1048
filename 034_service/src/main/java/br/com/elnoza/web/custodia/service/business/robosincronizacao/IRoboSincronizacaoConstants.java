package br.com.elnoza.web.custodia.service.business.robosincronizacao;

/**
 * Constantes do robo de sincronização.
 */
public interface IRoboSincronizacaoConstants {
    
}
