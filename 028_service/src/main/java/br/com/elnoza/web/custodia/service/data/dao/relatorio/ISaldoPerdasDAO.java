/*
 * Declares the loss balance query and the lookup lists that its filters draw on. The query returns
 * RendimentoCompensar rows filtered by company, date, a search string, a legal entity and a
 * cotista code. The lists cover shareholder control, tax classifications and the administrators
 * visible to a Perfil.
 */
package br.com.elnoza.web.custodia.service.data.dao.relatorio;

import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.empresa.bean.PessoaJuridica;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Administrador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.ClassificacaoTributaria;
import br.com.elnoza.web.custodia.service.business.movimentacao.bean.RendimentoCompensar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.Date;
import java.util.List;

public interface ISaldoPerdasDAO {

    @SuppressWarnings("unchecked")
    List<RendimentoCompensar> obterSaldoPerdasCotistaFundo(Empresa empresa, Date data, String pesquisa, PessoaJuridica pj, String codCot);
    
    @SuppressWarnings("unchecked")
    List<Administrador> listarControleAcionario();
    
    @SuppressWarnings("unchecked")
    List<ClassificacaoTributaria> listarClassificacaoTributaria();

    @SuppressWarnings("unchecked")
    List<Administrador> listarAdministradores(final Perfil perfil);

}
