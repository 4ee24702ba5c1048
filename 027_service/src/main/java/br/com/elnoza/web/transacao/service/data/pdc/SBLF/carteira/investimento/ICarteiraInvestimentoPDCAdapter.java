package br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcConnectorException;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.request.CarteiraInvestimentosIn;
import br.com.elnoza.web.transacao.service.data.pdc.SBLF.carteira.investimento.response.CarteiraInvestimentosOut;

/**
 * Consulta das carteiras de investimento do usuario no SBLF (mainframe, via PDC), em paginas:
 * a entrada leva o ENTRESTART devolvido no OUTRESTART da pagina anterior.
 */
public interface ICarteiraInvestimentoPDCAdapter {

	/**
	 * One call returns one page. To read every portfolio, call again with ENTRESTART set to the
	 * OUTRESTART just received, until that key comes back empty.
	 */
	CarteiraInvestimentosOut invokeProcess(CarteiraInvestimentosIn input) throws PdcAdapterException, PdcConnectorException;
}
