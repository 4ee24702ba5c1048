/*
 * Declares the operations on a user's DispositivoSeguranca: validating an int one-time number
 * against it, plus the cadastrar, sincronizar and remover calls that take the device, and a lookup
 * by Usuario. Every method may throw SuporteAutenticacaoServiceException.
 */
package br.com.elnoza.web.custodia.service.business.suporteautenticacao;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.bean.DispositivoSeguranca;
import br.com.elnoza.web.custodia.service.business.suporteautenticacao.exception.SuporteAutenticacaoServiceException;

/**
 * SuporteAutenticacaoFactory resolves the implementation from the Spring bean
 * "dispositivoSegurancaService".
 */
public interface IDispositivoSegurancaService {
    /**
     * The number is the one-time password shown by the device.
     */
    public boolean validarDispositivoSeguranca(DispositivoSeguranca poDispositivo, int numeroOtp)
            throws SuporteAutenticacaoServiceException;

    public void cadastrarDispositivoSeguranca(DispositivoSeguranca poDispositivo) throws SuporteAutenticacaoServiceException;

    public void sincronizarDispositivoSeguranca(DispositivoSeguranca poDispositivo) throws SuporteAutenticacaoServiceException;

    public void removerDispositivoSeguranca(DispositivoSeguranca poDispositivo) throws SuporteAutenticacaoServiceException;

    public DispositivoSeguranca obterDispositivoSeguranca(Usuario usuario) throws SuporteAutenticacaoServiceException;
}
