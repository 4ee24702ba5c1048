/*
 * Looks up a postal code through the CEPN9030 adapter and turns a single-match reply into an
 * Endereco. consultarCep fills the request from the code's prefix and suffix, obtains the adapter
 * through getCepFactoryAdapter, and copies district, street, state and city from the first reply
 * entry; any other outcome yields null.
 */
package br.com.elnoza.web.custodia.service.business.cadastro;

import br.com.elnoza.web.aq.application.pdc.adapter.exception.PdcAdapterException;
import br.com.elnoza.web.aq.application.util.spring.BradescoSpringUtils;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.CEP;
import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Endereco;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.CepFactoryAdapter;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.request.CEPN9030In;
import br.com.elnoza.web.transacao.service.data.pdc.CEPN9030.response.CEPN9030Out;

import java.io.Serializable;

/**
 * Servico de consulta de CEP.
 */
public class CepService implements ICepService, Serializable {

    /**
     *Atributo SerialVersionUID.
     */
    private static final long serialVersionUID = 819042422031497007L;

    /**
     *Atributo cepFactoryAdapter.
     */
    private CepFactoryAdapter cepFactoryAdapter;

    /**
     *Atributo CODIGO_SUCESSO_CEP.
     */
    private static final int CODIGO_SUCESSO_CEP = 0;

    /**
     *Atributo QTD_OCORRENCIAS_SUCESSO.
     */
    private static final int QTD_OCORRENCIAS_SUCESSO = 1;

    /**
     *Atributo OCORRENCIA_INICIAL.
     */
    private static final int OCORRENCIA_INICIAL = 0;

    @Override
    public Endereco consultarCep(CEP cep) throws PdcAdapterException {
        Endereco endereco = null;
        final CEPN9030In cepn9030In = new CEPN9030In();

        // Prefix and suffix must be non-null, since intValue is called on them directly.
        cepn9030In.setCEP(cep.getPrefixo().intValue());
        cepn9030In.setCOMPLEMENTO(cep.getSufixo().intValue());
        // Asks for results starting from the first occurrence.
        cepn9030In.setRESTART(OCORRENCIA_INICIAL);
        final CEPN9030Out cepn9030Out = getCepFactoryAdapter().getCepPDCAdapter().invokeProcess(cepn9030In);

        if (cepn9030Out != null) {
            // Only return code 0 with exactly one occurrence counts as a match; for example, a
            // reply listing two occurrences leaves endereco null.
            if ( cepn9030Out.getCODIGO_RETORNO() == CODIGO_SUCESSO_CEP && cepn9030Out.getQTD_OCORRENCIAS() == QTD_OCORRENCIAS_SUCESSO ) {
                endereco = new Endereco();
                endereco.setBairro(cepn9030Out.getCEPN9030ListaOut(0).getTAB_BAIRRO());
                endereco.setNome(cepn9030Out.getCEPN9030ListaOut(0).getTAB_LOGRADOURO());
                endereco.setEstado(cepn9030Out.getCEPN9030ListaOut(0).getTAB_UF());
                endereco.setCidade(cepn9030Out.getCEPN9030ListaOut(0).getTAB_MUNICIPIO());
                // The caller's CEP object is attached as given, not rebuilt from the reply.
                endereco.setCep(cep);
            }
        }

        // Null means no reply, a nonzero return code, or an occurrence count other than one.
        return endereco;
    }

    /**
     * Get: cepFactoryAdapter.
     *
     * @return cepFactoryAdapter
     */
    public CepFactoryAdapter getCepFactoryAdapter() {
        // Fetches the bean from the Spring context on every call and stores it, replacing any
        // adapter passed to the setter.
        cepFactoryAdapter = (CepFactoryAdapter) BradescoSpringUtils.getBeanById("cepFactoryAdapter");
        return cepFactoryAdapter;
    }

    /**
     * Set: cepFactoryAdapter.
     *
     * @param cepFactoryAdapterParam the cep factory adapter
     */
    public void setCepFactoryAdapter(CepFactoryAdapter cepFactoryAdapterParam) {
        // This value lasts only until the next getCepFactoryAdapter call.
        this.cepFactoryAdapter = cepFactoryAdapterParam;
    }

}
