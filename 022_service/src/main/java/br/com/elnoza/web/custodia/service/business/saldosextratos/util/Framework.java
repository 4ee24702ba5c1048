package br.com.elnoza.web.custodia.service.business.saldosextratos.util;

import aqwb.framework.bean.Frm_Canal_v01;
import aqwb.framework.bean.Frm_Cartao_v01;
import aqwb.framework.bean.Frm_Cliente_v01;
import aqwb.framework.bean.Frm_Conta_v01;
import aqwb.framework.bean.Frm_Perif_v01;
import aqwb.framework.bean.interf.FrmCli_Objeto;
import aqwb.framework.cliente.Frm_FuncaoCliente_v01;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Conta;

/**
 * Contém: Comportamentos relacionados ao framework de WebService Bradesco.
 * 
 */
public final class Framework {

    /**
     * Construtor privado para não permitir 'new'.
     */
    private Framework() {
        // Não é possível instanciar este objeto diretamente.
    }

    /**
     * Monta o header da requisição ao WebService Bradesco.
     * 
     * @param conta
     *            - Conta do cliente
     * @param razaoConta
     *            - Razão da conta (não utilizada; a razão enviada é sempre "0")
     * @return - Header da requisição ao WebService
     */
    public static String getHeader(Conta conta, String razaoConta) {

        String sMsgXML;

        Frm_Canal_v01 tCanal = new Frm_Canal_v01();
        Frm_Cartao_v01 tCartao = new Frm_Cartao_v01();
        Frm_Cliente_v01 tCliente = new Frm_Cliente_v01();
        Frm_Conta_v01 tConta = new Frm_Conta_v01();
        Frm_Perif_v01 tPerif = new Frm_Perif_v01();

        // canal
        tCanal.setIdCanal("035");
        tCanal.setSDescricao("Canal NetEmpresa");

        // conta
        tConta.setNumBanco("237");
        // The agency is converted with String.valueOf before trimming, so a null agency becomes
        // the text "null" rather than failing. A null getConta() throws a NullPointerException on
        // trim.
        tConta.setNumAgencia(String.valueOf(conta.getAgencia()).trim());
        tConta.setNumConta(conta.getConta().trim());
        tConta.setDigConta(conta.getDigitoConta());
        tConta.setTpConta("CC");

        // The ratio is hardcoded to "0", so the razaoConta parameter has no effect on the header.
        tConta.setRazaoConta("0");

        FrmCli_Objeto tObjetoCli = new FrmCli_Objeto();

        // seta as tabelas
        tObjetoCli.setTCanal(tCanal);
        // The card, client and peripheral tables are sent empty but still have to be set on the
        // object, which is then serialised as a whole.
        tObjetoCli.setTCartao(tCartao);
        tObjetoCli.setTCliente(tCliente);
        tObjetoCli.setTConta(tConta);
        tObjetoCli.setTPerif(tPerif);

        // monta string de input do wsExtrato
        sMsgXML = Frm_FuncaoCliente_v01.gravaMsgXML(tObjetoCli);

        return sMsgXML;

    }
}
