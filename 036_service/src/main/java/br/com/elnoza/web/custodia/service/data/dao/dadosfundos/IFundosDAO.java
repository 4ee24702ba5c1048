/*
 * Declares the fund data operations: overloaded lookups that return Fundo lists from companies,
 * users, profiles, cotistas or String inputs, nine void calls that each take a single Fundo, and
 * calls that create, link, change or delete fund groups and return an Integer or the group itself.
 */
package br.com.elnoza.web.custodia.service.data.dao.dadosfundos;

import br.com.elnoza.web.custodia.service.business.dadoscliente.bean.Usuario;
import br.com.elnoza.web.custodia.service.business.empresa.bean.Empresa;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Cotista;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Distribuidor;
import br.com.elnoza.web.custodia.service.business.fundos.bean.EmpresaFundos;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Fundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.GrupoFundo;
import br.com.elnoza.web.custodia.service.business.fundos.bean.Operador;
import br.com.elnoza.web.custodia.service.business.fundos.bean.PosicaoPatrimonioCotistaFundo;
import br.com.elnoza.web.custodia.service.business.modulo.ModuloComplementar;
import br.com.elnoza.web.custodia.service.business.perfil.bean.Perfil;

import java.util.Date;
import java.util.List;

public interface IFundosDAO {

	/**
	 * Obtém uma lista de fundos que cada empresa pode visualizar
	 * 
	 * @param empresa Bean com o código e os parâmetros para obter a lista de fundos
	 * @return Lista de fundos disponíveis
	 */
	public abstract List<Fundo> obterListaFundos( EmpresaFundos empresa );

	/**
	 * Overloads are chosen at compile time from the static argument types, so a bare null is
	 * ambiguous: obterListaFundos(null) matches both the EmpresaFundos and the Perfil
	 * single-argument forms and will not compile without a cast.
	 */
	public abstract List<Fundo> obterListaFundos( EmpresaFundos empresa, ModuloComplementar modulo );

	public abstract List<Fundo> obterListaFundos( Usuario usuario, ModuloComplementar modulo );
	
	public abstract List<Fundo> obterListaFundos( Perfil perfilEditado, Perfil perfilOperador );
	
	public abstract List<Fundo> obterListaFundos( Perfil perfil );

	public abstract List<Fundo> obterListaFundos02( Perfil perfil );
	
	
	/**
	 * With a Perfil second argument, a null first argument fits both this String form and the
	 * Perfil, Perfil form, so callers need a cast to pick one.
	 */
	public abstract List<Fundo> obterListaFundos( String xmlEmpresas, Perfil perfilOperador );
	
	public abstract void atualizarListaFundos( List<Fundo> fundosAtualizar, Perfil perfilEditado, Perfil perfilOperador );
	
	/**
	 * Obtém os dados do fundo
	 * 
	 * @param fundo
	 */
	public abstract void obterDadosFundo( Fundo fundo );
	
	////////////////////// As funções abaixo deverão ser verificadas //////////////////
	
	public abstract void obterDadosIRFundo( Fundo fundo );
	
	public abstract void obterDadosIOFFundo( Fundo fundo );
	
	public abstract void obterDadosLimitesFundo( Fundo fundo );
	
	public abstract void obterDadosPosicaoFundo( Fundo fundo );
	
	public abstract void obterParametrosFundo( Fundo fundo );
	
	/**
	 * Because it is marked deprecated, each call draws a compiler warning, yet every implementing
	 * class must still provide it.
	 */
	@Deprecated
	public abstract void obterDadosBasicosFundo( Fundo fundo ); 
	
	public abstract void obterDadosCadastraisFundo( Fundo fundo ); 
	
	public abstract void obterDadosPerformanceFundo( Fundo fundo ); 
	
	
	public abstract List<Fundo> obterRentabilidadeFundo( String xmlFundo );
	
	public abstract List<GrupoFundo> obterGrupoFundosEmpresa( Usuario usuario );

	public abstract List<Fundo> obterFundosGrupoEmpresa( Usuario usuario, GrupoFundo grupoFundo);

	/**
	 * The two patrimony lookups take their date in different positions, first here and last in
	 * obterPatrimonioOperador, so moving a call from one to the other means reordering its
	 * arguments.
	 */
	public abstract List<PosicaoPatrimonioCotistaFundo> obterPatrimonioDistribuidor( Date dataPosicao,
			Distribuidor distribuidor, Fundo fundo );
	
	public abstract List<PosicaoPatrimonioCotistaFundo> obterPatrimonioOperador( Empresa empresa, Fundo fundo,
			Operador operador, Date data );

	/**
	 * Unlike the group calls after it, which return Integer, this one returns a GrupoFundo and
	 * needs the Usuario as well as the group.
	 */
	public abstract GrupoFundo inserirGrupoFundo( GrupoFundo grupoFundo, Usuario usuario );
	
	public abstract Integer associarFundoNoGrupo( GrupoFundo grupoFundo, String xmlFundo );
	
	public abstract Integer deletarGrupoFundos( GrupoFundo grupoFundo );
	
	public abstract Integer alterarGrupoFundo( GrupoFundo grupoFundo );

	public abstract Integer obterProtocoloTermoFundo( Fundo fundo );
	
	public abstract Integer vincularFundoCotista( Fundo fundo, String codCotista );

	public abstract Integer obterProtocoloLogoClienteSistemaExterno( String codigoSistema, String tipoCli );

	public abstract List<Fundo> obterListaFundosCotista( Cotista cotista );

	/**
	 * Takes the same String, Perfil pair as the obterListaFundos overload above but under its own
	 * name, so the two never compete in overload resolution.
	 */
	public abstract List<Fundo> obterListaFundosDAC( String xmlEmpresas, Perfil perfil );

}
