package br.com.elnoza.web.custodia.service.data.dao.clearings.impl;

import br.com.elnoza.web.aq.application.error.BradescoBaseException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterFunctionalException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.custodia.service.business.exception.ClearingsServiceException;
import br.com.elnoza.web.custodia.service.data.dao.clearings.IUsuarioDAO;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.IConsultaUsuarioPDCAdapter;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.request.ConsultaUsuarioIn;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.consultar.usuario.response.ConsultaUsuarioOut;

/**
 * Looks up a network user through the PDC adapter to tell internal users from external ones. The
 * adapter must be injected through the setter before any call.
 */
public class UsuarioDAOImpl implements IUsuarioDAO {

	/**
	 * Atributo de Adapter
	 */
	private IConsultaUsuarioPDCAdapter consultaUsuarioPDCAdapter;

	/**
	 * 
	 * Atributo constante do valor 1
	 */
	private static final int NUMERO_1=1;

	/**
	 * 
	 * Atributo constante do valor 0001
	 */
	private static final String NUMERO_0001="0001";

	/**
	 * 
	 * Atributo constante do valor 0
	 */
	private static final int NUMERO_0=0;

	/**
	 * 
	 * Atributo constante do valor "I"
	 */
	private static final String LETRA_I= "I";
	
	/* (non-Javadoc)
	 * @see br.com.elnoza.web.custodia.service.data.dao.clearings.IUsuarioDAO#isUsuarioExterno(java.lang.String)
	 */
	@Override
	public Boolean isUsuarioExterno (String usuarioRede) throws ClearingsServiceException{

		// Stays null when the transaction returns a nonzero code, so callers get null, not false,
		// for an unresolved user.
		Boolean retorno = null;
		//Criação do objeto Request
		ConsultaUsuarioIn in = new ConsultaUsuarioIn();

		// popular o request - usado o contador para aplicação 
		in.setUSUARIO(usuarioRede);
		// The same network user is both the requester and the user being looked up.
		in.setUSUARIO_CONSULTAR(usuarioRede);
		in.setFUNCIONALIDADE(NUMERO_0001);	
		in.setCONTADOR(NUMERO_1);		

		try{	
			
			// chamada do método de interação com PDC
			ConsultaUsuarioOut out = consultaUsuarioPDCAdapter.invokeProcess(in);

			// Tratamento da resposta da transacao
			if (out.getCOD_RETORNO() == NUMERO_0){
				// Only type "I" counts as internal. Any other value, including null, is treated as
				// external.
				if (LETRA_I.equals(out.getTIPO_USUARIO())){
					retorno = new Boolean(false); // ao sistema -(interno)
				}
				else{
					retorno = new Boolean(true);  // ao negocio -(externo)
				}
			}
		}catch (PdcAdapterFunctionalException e) {
			// These catch blocks only rethrow, so every adapter exception reaches the caller
			// unchanged.
			throw  e;	
		}catch (PdcConnectorException e) {
			throw  e;
		}
		catch (BradescoBaseException e) {
			throw  e;
		}
		return retorno;
	}

	/**
	 * Set: consultaUsuarioPDCAdapter.
	 *
	 * @param consultaUsuarioPDCAdapter the consulta usuario pdc adapter
	 */
	public void setConsultaUsuarioPDCAdapter(
			IConsultaUsuarioPDCAdapter consultaUsuarioPDCAdapter) {
		this.consultaUsuarioPDCAdapter = consultaUsuarioPDCAdapter;
	}
}
